/*
 * Keeps the chosen app theme as its enum ordinal in SettingsStore under K_APP_THEME. It maps that
 * ordinal back to a Theme and to a style resource.
 */
package caltatro.petroldiesel.fuelprice.data.repositories;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;
import caltatro.petroldiesel.fuelprice.model.Theme;

public final class ThemeManager {

    private final SettingsStore prefsHelper;

    public ThemeManager(SettingsStore prefsHelper) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(prefsHelper, "prefsHelper");
        this.prefsHelper = prefsHelper;
    }

    public final Theme getTheme() {
        Theme[] themes = Theme.values();
        // An unset value reads as ordinal 0. The stored int is used directly as an array index, so
        // it must stay within Theme.values(). Reordering the enum constants changes which theme a
        // saved value selects.
        int ordinal = prefsHelper.getInt("K_APP_THEME", 0);
        return themes[ordinal];
    }

    public final boolean isDefaultTheme() {
        return getTheme() == Theme.THEME_DEFAULT;
    }

    public final int getThemeStyle() {
        // Every theme other than THEME_DEFAULT maps to AppThemeBlack.
        return getTheme() == Theme.THEME_DEFAULT ? R.style.AppTheme : R.style.AppThemeBlack;
    }

    public final void setTheme(Theme theme) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(theme, "theme");
        prefsHelper.putInt("K_APP_THEME", theme.ordinal());
    }

}
