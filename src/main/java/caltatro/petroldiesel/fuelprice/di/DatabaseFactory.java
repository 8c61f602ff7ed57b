/*
 * Supplies AppDatabase by taking the Application from its provider and having AppModule build the
 * Room database named fuel-database.
 */
package caltatro.petroldiesel.fuelprice.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.data.db.AppDatabase;

@SuppressWarnings("ALL")
public final class DatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> provider;

  public DatabaseFactory(Provider<Application> provider) {
    this.provider = provider;
  }
  @Override
  public AppDatabase get() {
    // Each call builds a new database object, and this factory keeps none between calls. A null
    // result throws a NullPointerException.
    return proxyProvideDatabase(provider.get());
  }

  public static DatabaseFactory create(Provider<Application> provider) {
    return new DatabaseFactory(provider);
  }

  public static AppDatabase proxyProvideDatabase(Application app) {
    return Preconditions.checkNotNull(AppModule.provideDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
