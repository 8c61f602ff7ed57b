package caltatro.petroldiesel.fuelprice.data.repositories;

import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;

public final class FuelTypePreferencesFactory implements h.b.c_2<FuelTypePreferences> {

    private final j.a.a<SettingsStore> prefsHelper;

    public FuelTypePreferencesFactory(j.a.a<SettingsStore> prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

    public static FuelTypePreferencesFactory create(j.a.a<SettingsStore> prefsHelper) {
        return new FuelTypePreferencesFactory(prefsHelper);
    }

    @Override
    public FuelTypePreferences get() {
        return new FuelTypePreferences(prefsHelper.get());
    }
}
