/*
 * Dagger factory for ThemeManager. Every get() resolves the SettingsStore provider and returns a
 * new ThemeManager. Because the theme lives in the store, managers built over the same store read
 * the same saved theme.
 */
package caltatro.petroldiesel.fuelprice.data.repositories;

import dagger.internal.Factory;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;

public final class ThemeManagerFactory implements Factory<ThemeManager> {

    private final Provider<SettingsStore> prefsHelper;

    public ThemeManagerFactory(Provider<SettingsStore> prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

    public static ThemeManagerFactory create(Provider<SettingsStore> prefsHelper) {
        return new ThemeManagerFactory(prefsHelper);
    }

    @Override
    public ThemeManager get() {
        return new ThemeManager(prefsHelper.get());
    }
}
