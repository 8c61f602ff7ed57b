/*
 * Key-value settings contract with typed writes and reads, where every read takes a default except
 * the string-set read.
 */
package caltatro.petroldiesel.fuelprice.di.prefs;

import java.util.Set;

public interface SettingsStore {
    void putString(String key, String value);
    void putBoolean(String key, boolean value);
    void putLong(String key, long value);
    void putInt(String key, int value);
    String getString(String key, String defaultValue);
    Set<String> getStringSet(String key);
    boolean getBoolean(String key, boolean defaultValue);
    int getInt(String key, int defaultValue);
}
