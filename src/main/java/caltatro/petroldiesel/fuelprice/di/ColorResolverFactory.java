/*
 * Supplies a ColorResolver by fetching the Application from its provider and letting AppModule
 * wrap the application context in a ContextColorResolver.
 */
package caltatro.petroldiesel.fuelprice.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.resources.ColorResolver;

@SuppressWarnings("ALL")
public final class ColorResolverFactory implements Factory<ColorResolver> {
  private final Provider<Application> provider;

  public ColorResolverFactory(Provider<Application> provider) {
    this.provider = provider;
  }
  @Override
  public ColorResolver get() {
    // A new resolver is built on every get(), and the factory keeps no instance of its own.
    return proxyProvideColorResolver(provider.get());
  }

  public static ColorResolverFactory create(Provider<Application> provider) {
    return new ColorResolverFactory(provider);
  }

  public static ColorResolver proxyProvideColorResolver(Application application) {
    return Preconditions.checkNotNull(AppModule.provideColorResolver(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
