/*
 * Dagger factory that creates a fresh SharedPreferencesStore on each get call, using the current
 * value from the SharedPreferences provider. The static create method only builds the factory.
 */
package caltatro.petroldiesel.fuelprice.di.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesStore_Factory implements Factory<SharedPreferencesStore> {
    private final Provider<SharedPreferences> prefsProvider;

    public SharedPreferencesStore_Factory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static SharedPreferencesStore_Factory create(Provider<SharedPreferences> prefsProvider) {
        return new SharedPreferencesStore_Factory(prefsProvider);
    }

    @Override
    public SharedPreferencesStore get() {
        return new SharedPreferencesStore(prefsProvider.get());
    }
}
