/*
 * Dagger factory for FuelTypePreferences. create wraps a SettingsStore provider, and every get()
 * resolves the store and builds a new FuelTypePreferences around it, caching nothing itself.
 */
package caltatro.petroldiesel.fuelprice.data.repositories;

import dagger.internal.Factory;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;

public final class FuelTypePreferencesFactory implements Factory<FuelTypePreferences> {

    private final Provider<SettingsStore> prefsHelper;

    public FuelTypePreferencesFactory(Provider<SettingsStore> prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

    public static FuelTypePreferencesFactory create(Provider<SettingsStore> prefsHelper) {
        return new FuelTypePreferencesFactory(prefsHelper);
    }

    @Override
    public FuelTypePreferences get() {
        return new FuelTypePreferences(prefsHelper.get());
    }
}
