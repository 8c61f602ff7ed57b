/*
 * Dagger factory that builds a new ThemeViewModel on every get() from one ThemeManager and one
 * FuelTypePreferences drawn from its providers, caching nothing; create is a static shortcut to
 * the constructor.
 */
package caltatro.petroldiesel.fuelprice.ui.settings;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThemeViewModelFactory implements Factory<ThemeViewModel> {

    private final Provider<ThemeManager> stylesRepositoryProvider;
    private final Provider<FuelTypePreferences> settingRepositoryProvider;

    public ThemeViewModelFactory(Provider<ThemeManager> stylesRepositoryProvider, Provider<FuelTypePreferences> settingRepositoryProvider) {
        super();
        this.stylesRepositoryProvider = stylesRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
    }

    public static final ThemeViewModelFactory create(Provider<ThemeManager> stylesRepositoryProvider, Provider<FuelTypePreferences> settingRepositoryProvider) {
        return new ThemeViewModelFactory(stylesRepositoryProvider, settingRepositoryProvider);
    }

    @Override
    public ThemeViewModel get() {
        // Each new ThemeViewModel reads isDefaultTheme again in its constructor, so its Boolean
        // reflects the stored theme at the time get() runs.
        return new ThemeViewModel(this.stylesRepositoryProvider.get(), this.settingRepositoryProvider.get());
    }

}
