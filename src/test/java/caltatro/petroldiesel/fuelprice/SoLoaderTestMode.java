package caltatro.petroldiesel.fuelprice;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric gives the app no native-library directory, on which SoLoader.init (run by
 * Fresco.initialize) fails. Before each test's Application is created, this puts SoLoader in its
 * own test mode, which loads no native libraries; Fresco.initialize then works as in the app.
 * Registered in META-INF/services.
 */
public class SoLoaderTestMode implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
