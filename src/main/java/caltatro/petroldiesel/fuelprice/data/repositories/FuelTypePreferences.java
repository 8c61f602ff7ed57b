/*
 * Reads and writes whether diesel and petrol are enabled, stored as booleans in SettingsStore
 * under fixed keys.
 */
package caltatro.petroldiesel.fuelprice.data.repositories;

import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;

public final class FuelTypePreferences {

    private final SettingsStore prefsHelper;

    public FuelTypePreferences(SettingsStore prefsHelper) {
        // A null store is rejected here at construction rather than failing on first access.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(prefsHelper, "prefsHelper");
        this.prefsHelper = prefsHelper;
    }

    public final boolean isDieselEnabled() {
        // An unset key reads as true, so both fuel types count as enabled until a setter stores
        // false.
        return prefsHelper.getBoolean("DIESEL_ENABLE", true);
    }

    public final boolean isPetrolEnabled() {
        return prefsHelper.getBoolean("PETROL_ENABLE", true);
    }

    public final void setDieselEnabled(boolean value) {
        // The setters' key strings must match the getters exactly; otherwise writes land in
        // entries the getters never read.
        prefsHelper.putBoolean("DIESEL_ENABLE", value);
    }

    public final void setPetrolEnabled(boolean value) {
        prefsHelper.putBoolean("PETROL_ENABLE", value);
    }

}
