/*
 * Dagger factory that yields a HistoryApi by taking a Retrofit from its provider on each get call
 * and passing it to NetworkModule.provideBookmarksApi.
 */
package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import caltatro.petroldiesel.fuelprice.api.HistoryApi;

public final class BookmarksApiFactory implements Factory<HistoryApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BookmarksApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static BookmarksApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BookmarksApiFactory(retrofitProvider);
  }

  public static HistoryApi provideBookmarksApi(Retrofit retrofit) {
    // checkNotNull turns a null result from the module method into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(NetworkModule.provideBookmarksApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HistoryApi get() {
    return provideBookmarksApi(retrofitProvider.get());
  }
}
