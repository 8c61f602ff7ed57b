/*
 * Supplies the Context binding. get() takes the Application from its provider and returns its
 * application context via AppModule.provideContext, so injected Context values are the
 * process-wide application context.
 */
package caltatro.petroldiesel.fuelprice.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ContextFactory implements Factory<Context> {
  private final Provider<Application> provider;

  public ContextFactory(Provider<Application> provider) {
    this.provider = provider;
  }
  @Override
  public Context get() {
    return proxyProvideContext(provider.get());
  }

  public static ContextFactory create(Provider<Application> provider) {
    return new ContextFactory(provider);
  }

  public static Context proxyProvideContext(Application application) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // injection.
    return Preconditions.checkNotNull(AppModule.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
