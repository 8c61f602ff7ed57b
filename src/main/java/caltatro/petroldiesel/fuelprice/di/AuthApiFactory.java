/*
 * Dagger factory that yields a SaveDeviceApi by taking a Retrofit from its provider on each get
 * call and passing it to NetworkModule.provideAuthApi.
 */
package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import caltatro.petroldiesel.fuelprice.api.SaveDeviceApi;

public final class AuthApiFactory implements Factory<SaveDeviceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AuthApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AuthApiFactory(retrofitProvider);
  }

  public static SaveDeviceApi provideAuthApi(Retrofit retrofit) {
    // checkNotNull turns a null result from the module method into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(NetworkModule.provideAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SaveDeviceApi get() {
    return provideAuthApi(retrofitProvider.get());
  }
}
