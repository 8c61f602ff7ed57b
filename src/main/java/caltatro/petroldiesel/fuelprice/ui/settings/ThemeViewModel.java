package caltatro.petroldiesel.fuelprice.ui.settings;

import androidx.lifecycle.r;
import androidx.lifecycle.w;

import k.x.d.h_2;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

/**
 * Holds whether the default theme is active. This class sets the value only in its constructor, so
 * it reflects the theme at creation time.
 */
public final class ThemeViewModel extends w {

    private r<Boolean> themeLiveData;
    private final ThemeManager stylesRepository;

    public final r<Boolean> getTheme() {
        return this.themeLiveData;
    }

    public ThemeViewModel(ThemeManager stylesRepository, FuelTypePreferences settingRepository) {
        super();
        h_2.c(stylesRepository, "stylesRepository");
        h_2.c(settingRepository, "settingRepository");
        this.stylesRepository = stylesRepository;
        this.themeLiveData = new r<>();
        // The value is set before any observer can attach, so the first observer always receives
        // true or false.
        if (this.stylesRepository.isDefaultTheme()) {
            this.themeLiveData.m(true);
        } else {
            this.themeLiveData.m(false);
        }

    }
}
