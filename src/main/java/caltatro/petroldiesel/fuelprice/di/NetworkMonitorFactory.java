package caltatro.petroldiesel.fuelprice.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.core.DeviceIdHolder;

/**
 * Builds a new DeviceIdHolder from the Application on every get(). This factory does no caching.
 */
@SuppressWarnings("ALL")
public final class NetworkMonitorFactory implements Factory<DeviceIdHolder> {
  private final Provider<Application> provider;

  public NetworkMonitorFactory(Provider<Application> provider) {
    this.provider = provider;
  }
  @Override
  public DeviceIdHolder get() {
    return proxyProvideNetworkMonitor(provider.get());
  }

  public static NetworkMonitorFactory create(Provider<Application> provider) {
    return new NetworkMonitorFactory(provider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static DeviceIdHolder proxyProvideNetworkMonitor(Application application) {
    return Preconditions.checkNotNull(AppModule.provideNetworkMonitor(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
