/*
 * Injects a SettingsFragment instance; the nested Builder is the AndroidInjector builder that
 * creates this injector.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.ui.settings.SettingsFragment;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
  abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
}
