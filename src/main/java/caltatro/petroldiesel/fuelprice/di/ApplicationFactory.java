/*
 * Lets Dagger obtain the Application by taking the App from its provider and passing it through
 * AppModule.provideApplication, which returns the same object typed as Application.
 */
package caltatro.petroldiesel.fuelprice.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.App;

@SuppressWarnings("ALL")
public final class ApplicationFactory implements Factory<Application> {
  private final Provider<App> provider;

  public ApplicationFactory(Provider<App> provider) {
    this.provider = provider;
  }
  @Override
  public Application get() {
    return proxyProvideApplication(provider.get());
  }

  public static ApplicationFactory create(Provider<App> provider) {
    return new ApplicationFactory(provider);
  }

  public static Application proxyProvideApplication(App app) {
    // checkNotNull throws a NullPointerException with this message if the module method ever
    // returns null.
    return Preconditions.checkNotNull(AppModule.provideApplication(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
