/*
 * Binds SettingsStore to SharedPreferencesStore. get() pulls the store from its provider, and
 * AppModule.provideSettingsStore returns it unchanged under the interface type.
 */
package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore;

@SuppressWarnings("ALL")
public final class SettingsStoreFactory implements Factory<SettingsStore> {
  private final Provider<SharedPreferencesStore> provider;

  public SettingsStoreFactory(Provider<SharedPreferencesStore> provider) {
    this.provider = provider;
  }
  @Override
  public SettingsStore get() {
    // No new store is made here. The factory only retypes whatever instance the provider yields,
    // so the store's lifetime follows that provider's scope.
    return proxyProvideSettingsStore(provider.get());
  }

  public static SettingsStoreFactory create(Provider<SharedPreferencesStore> provider) {
    return new SettingsStoreFactory(provider);
  }

  public static SettingsStore proxyProvideSettingsStore(SharedPreferencesStore store) {
    return Preconditions.checkNotNull(AppModule.provideSettingsStore(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
