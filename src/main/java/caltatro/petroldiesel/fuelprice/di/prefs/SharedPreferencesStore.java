/*
 * SettingsStore built on Android SharedPreferences. Each put opens its own editor and commits it
 * with apply, and each get reads straight from the preferences.
 */
package caltatro.petroldiesel.fuelprice.di.prefs;

import android.content.SharedPreferences;

import java.util.Set;

public final class SharedPreferencesStore implements SettingsStore {
    private final SharedPreferences prefs;

    public SharedPreferencesStore(final SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void putString(final String key, final String value) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after this sees the new value.
        this.prefs.edit().putString(key, value).apply();
    }

    @Override
    public void putBoolean(final String key, final boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putLong(final String key, final long value) {
        this.prefs.edit().putLong(key, value).apply();
    }

    @Override
    public void putInt(final String key, final int value) {
        this.prefs.edit().putInt(key, value).apply();
    }

    @Override
    public String getString(final String key, final String defaultValue) {
        final String string = this.prefs.getString(key, defaultValue);
        // Falls back to the default a second time if the lookup still yields null.
        return (string != null) ? string : defaultValue;
    }

    @Override
    public Set<String> getStringSet(final String key) {
        // Returns null when the key is absent, because no default is passed.
        return this.prefs.getStringSet(key, null);
    }

    @Override
    public boolean getBoolean(final String key, final boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(final String key, final int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }
}
