/*
 * Dagger factory for OkHttpClient: each get call takes a HeaderInterceptor from its provider and
 * passes it to NetworkModule.provideOkHttpClient, which builds a new client each time it runs.
 */
package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import caltatro.petroldiesel.fuelprice.core.HeaderInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public OkHttpClientFactory(Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  public static OkHttpClientFactory create(Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new OkHttpClientFactory(headerInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HeaderInterceptor authInterceptor) {
    // A null result from the module method is not returned; it throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(NetworkModule.provideOkHttpClient(authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(headerInterceptorProvider.get());
  }
}
