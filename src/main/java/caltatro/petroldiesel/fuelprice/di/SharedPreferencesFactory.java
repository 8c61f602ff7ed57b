/*
 * Supplies SharedPreferences by taking the Application from its provider and returning the default
 * preferences of its application context through AppModule.provideSharedPreferences.
 */
package caltatro.petroldiesel.fuelprice.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> provider;

  public SharedPreferencesFactory(Provider<Application> provider) {
    this.provider = provider;
  }
  @Override
  public SharedPreferences get() {
    // Every get() resolves to the default preferences file, so all injected SharedPreferences read
    // and write the same settings.
    return proxyProvideSharedPreferences(provider.get());
  }

  public static SharedPreferencesFactory create(Provider<Application> provider) {
    return new SharedPreferencesFactory(provider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(Application application) {
    return Preconditions.checkNotNull(AppModule.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
