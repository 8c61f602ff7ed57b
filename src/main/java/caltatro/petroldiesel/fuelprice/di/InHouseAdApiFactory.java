/*
 * Dagger factory for AdsApi with no dependencies, so every create call returns one shared
 * INSTANCE; each get still calls NetworkModule.provideInHouseAdApi, which builds a new client and
 * Retrofit.
 */
package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import caltatro.petroldiesel.fuelprice.api.AdsApi;

public final class InHouseAdApiFactory implements Factory<AdsApi> {
  private static final InHouseAdApiFactory INSTANCE = new InHouseAdApiFactory();

  public static InHouseAdApiFactory create() {
    return INSTANCE;
  }

  public static AdsApi provideInHouseAdApi() {
    return Preconditions.checkNotNull(NetworkModule.provideInHouseAdApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdsApi get() {
    return provideInHouseAdApi();
  }
}
