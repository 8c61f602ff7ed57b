/*
 * Dagger factory that yields a CityApi by taking a Retrofit from its provider on each get call and
 * passing it to NetworkModule.provideFuelApi.
 */
package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import caltatro.petroldiesel.fuelprice.api.CityApi;

public final class FuelApiFactory implements Factory<CityApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FuelApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static FuelApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FuelApiFactory(retrofitProvider);
  }

  public static CityApi provideFuelApi(Retrofit retrofit) {
    // checkNotNull turns a null result from the module method into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(NetworkModule.provideFuelApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CityApi get() {
    return provideFuelApi(retrofitProvider.get());
  }
}
