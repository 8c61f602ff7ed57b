package caltatro.petroldiesel.fuelprice.ui.settings;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

/**
 * Creates a new ThemeViewModel on every get(), reading both dependencies from their providers at
 * that moment. Each instance therefore starts from the theme stored at that time.
 */
public final class ThemeViewModelFactory implements h.b.c_2<ThemeViewModel> {

    private final j.a.a<ThemeManager> stylesRepositoryProvider;
    private final j.a.a<FuelTypePreferences> settingRepositoryProvider;

    public ThemeViewModelFactory(j.a.a<ThemeManager> stylesRepositoryProvider, j.a.a<FuelTypePreferences> settingRepositoryProvider) {
        super();
        this.stylesRepositoryProvider = stylesRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
    }

    public static final ThemeViewModelFactory create(j.a.a<ThemeManager> stylesRepositoryProvider, j.a.a<FuelTypePreferences> settingRepositoryProvider) {
        return new ThemeViewModelFactory(stylesRepositoryProvider, settingRepositoryProvider);
    }

    @Override
    public ThemeViewModel get() {
        // The order is theme manager, then settings, matching the constructor. The two types
        // differ, so a swap will not compile.
        return new ThemeViewModel(this.stylesRepositoryProvider.get(), this.settingRepositoryProvider.get());
    }

}
