package caltatro.petroldiesel.fuelprice.data.repositories;

import dagger.internal.Factory;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.core.DeviceIdHolder;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;
import caltatro.petroldiesel.fuelprice.api.SaveDeviceApi;

/**
 * Factory creating AuthRepository instances.
 */
public final class DeviceRepositoryFactory implements Factory<AuthRepository> {
    private final Provider<SaveDeviceApi> api;
    private final Provider<SettingsStore> prefsHelper;
    private final Provider<DeviceIdHolder> dataSource;

    public DeviceRepositoryFactory(Provider<SaveDeviceApi> api, Provider<SettingsStore> prefsHelper, Provider<DeviceIdHolder> dataSource) {
        this.api = api;
        this.prefsHelper = prefsHelper;
        this.dataSource = dataSource;
    }

    public static DeviceRepositoryFactory create(Provider<SaveDeviceApi> api, Provider<SettingsStore> prefsHelper, Provider<DeviceIdHolder> dataSource) {
        return new DeviceRepositoryFactory(api, prefsHelper, dataSource);
    }

    /**
     * Builds a separate AuthRepository on each call. Argument order must match its constructor:
     * API, settings store, device-id holder.
     */
    @Override
    public AuthRepository get() {
        return new AuthRepository(api.get(), prefsHelper.get(), dataSource.get());
    }
}
