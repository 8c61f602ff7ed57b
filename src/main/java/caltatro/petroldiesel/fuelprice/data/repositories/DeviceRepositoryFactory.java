package caltatro.petroldiesel.fuelprice.data.repositories;

import caltatro.petroldiesel.fuelprice.core.DeviceIdHolder;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;
import caltatro.petroldiesel.fuelprice.api.SaveDeviceApi;

/**
 * Factory creating AuthRepository instances.
 */
public final class DeviceRepositoryFactory implements h.b.c_2<AuthRepository> {
    private final j.a.a<SaveDeviceApi> api;
    private final j.a.a<SettingsStore> prefsHelper;
    private final j.a.a<DeviceIdHolder> dataSource;

    public DeviceRepositoryFactory(j.a.a<SaveDeviceApi> api, j.a.a<SettingsStore> prefsHelper, j.a.a<DeviceIdHolder> dataSource) {
        this.api = api;
        this.prefsHelper = prefsHelper;
        this.dataSource = dataSource;
    }

    public static DeviceRepositoryFactory create(j.a.a<SaveDeviceApi> api, j.a.a<SettingsStore> prefsHelper, j.a.a<DeviceIdHolder> dataSource) {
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
