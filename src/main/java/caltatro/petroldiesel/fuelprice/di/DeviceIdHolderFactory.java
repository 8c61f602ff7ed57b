/*
 * Supplies a DeviceIdHolder by passing the Application from its provider to
 * AppModule.provideDeviceIdHolder, which constructs a new holder around it.
 */
package caltatro.petroldiesel.fuelprice.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.core.DeviceIdHolder;

@SuppressWarnings("ALL")
public final class DeviceIdHolderFactory implements Factory<DeviceIdHolder> {
  private final Provider<Application> provider;

  public DeviceIdHolderFactory(Provider<Application> provider) {
    this.provider = provider;
  }
  @Override
  public DeviceIdHolder get() {
    // The Application is fetched from the provider on every get(), and each call yields a separate
    // holder.
    return proxyProvideDeviceIdHolder(provider.get());
  }

  public static DeviceIdHolderFactory create(Provider<Application> provider) {
    return new DeviceIdHolderFactory(provider);
  }

  public static DeviceIdHolder proxyProvideDeviceIdHolder(Application application) {
    return Preconditions.checkNotNull(AppModule.provideDeviceIdHolder(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
