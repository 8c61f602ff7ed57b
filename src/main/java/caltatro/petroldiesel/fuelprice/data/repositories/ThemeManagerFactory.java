package caltatro.petroldiesel.fuelprice.data.repositories;

import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;

public final class ThemeManagerFactory implements h.b.c_2<ThemeManager> {

    private final j.a.a<SettingsStore> prefsHelper;

    public ThemeManagerFactory(j.a.a<SettingsStore> prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

    public static ThemeManagerFactory create(j.a.a<SettingsStore> prefsHelper) {
        return new ThemeManagerFactory(prefsHelper);
    }

    @Override
    public ThemeManager get() {
        return new ThemeManager(prefsHelper.get());
    }
}
