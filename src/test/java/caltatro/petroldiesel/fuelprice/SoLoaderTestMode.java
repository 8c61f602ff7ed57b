package caltatro.petroldiesel.fuelprice;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric gives the app no native-library directory, on which SoLoader.init (run by
 * Fresco.initialize) fails. Before each test's Application is created, this puts SoLoader in its
 * own test mode, which loads no native libraries; Fresco.initialize then works as in the app.
 * The one library Fresco's pipeline needs to fetch an image, imagepipeline (its off-heap buffers),
 * is loaded here instead, from the host's stand-in (stubs/jni/imagepipeline.c, on
 * java.library.path); without it each image request hangs unfinished.
 * Registered in META-INF/services.
 */
public class SoLoaderTestMode implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
        System.loadLibrary("imagepipeline");
    }
}
