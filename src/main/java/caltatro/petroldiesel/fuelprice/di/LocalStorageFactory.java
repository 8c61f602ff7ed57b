package caltatro.petroldiesel.fuelprice.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.resources.ColorResolver;

/**
 * Builds a new ContextColorResolver bound to the application context on every get(). This factory
 * does no caching.
 */
@SuppressWarnings("ALL")
public final class LocalStorageFactory implements Factory<ColorResolver> {
  private final Provider<Application> provider;

  public LocalStorageFactory(Provider<Application> provider) {
    this.provider = provider;
  }
  @Override
  public ColorResolver get() {
    return proxyProvideLocalStorage(provider.get());
  }

  public static LocalStorageFactory create(Provider<Application> provider) {
    return new LocalStorageFactory(provider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static ColorResolver proxyProvideLocalStorage(Application application) {
    return Preconditions.checkNotNull(AppModule.provideLocalStorage(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
