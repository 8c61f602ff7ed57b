/*
 * Dagger factory for AuthRepository that keeps providers for its three dependencies and asks them
 * for instances only inside get().
 */
package caltatro.petroldiesel.fuelprice.data.repositories;

import dagger.internal.Factory;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.core.DeviceIdHolder;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;
import caltatro.petroldiesel.fuelprice.api.SaveDeviceApi;

/**
 * Factory creating AuthRepository instances.
 */
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
    /**
     * Providers, not instances, are stored, so each get() call takes whatever the providers return
     * then; building the factory needs none of the dependencies ready.
     */
    private final Provider<SaveDeviceApi> api;
    private final Provider<SettingsStore> prefsHelper;
    private final Provider<DeviceIdHolder> deviceIdHolder;

    public AuthRepositoryFactory(Provider<SaveDeviceApi> api, Provider<SettingsStore> prefsHelper, Provider<DeviceIdHolder> deviceIdHolder) {
        this.api = api;
        this.prefsHelper = prefsHelper;
        this.deviceIdHolder = deviceIdHolder;
    }

    /**
     * A static shorthand for the constructor, taking the providers in the same order.
     */
    public static AuthRepositoryFactory create(Provider<SaveDeviceApi> api, Provider<SettingsStore> prefsHelper, Provider<DeviceIdHolder> deviceIdHolder) {
        return new AuthRepositoryFactory(api, prefsHelper, deviceIdHolder);
    }

    /**
     * Builds a separate AuthRepository on each call. Argument order must match its constructor:
     * API, settings store, device-id holder.
     */
    @Override
    public AuthRepository get() {
        return new AuthRepository(api.get(), prefsHelper.get(), deviceIdHolder.get());
    }
}
