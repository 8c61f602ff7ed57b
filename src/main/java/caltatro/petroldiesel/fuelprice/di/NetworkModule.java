/*
 * Builds the networking objects: an OkHttpClient carrying a HeaderInterceptor, a Retrofit on that
 * client for the fuel base URL, and the API interfaces created from that Retrofit. The factories
 * in this package call these static methods, so the client is built first, then the Retrofit from
 * it, then SaveDeviceApi, CityApi and HistoryApi from that Retrofit. AdsApi is the exception,
 * because it builds its own client and Retrofit.
 */
package caltatro.petroldiesel.fuelprice.di;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import caltatro.petroldiesel.fuelprice.AppConfig;
import caltatro.petroldiesel.fuelprice.core.HeaderInterceptor;
import caltatro.petroldiesel.fuelprice.api.AdsApi;
import caltatro.petroldiesel.fuelprice.api.CityApi;
import caltatro.petroldiesel.fuelprice.api.HistoryApi;
import caltatro.petroldiesel.fuelprice.api.SaveDeviceApi;

/**
 * The app's Module for ApiCalls and Network calls
 */
public final class NetworkModule {

  public static final OkHttpClient provideOkHttpClient(HeaderInterceptor authInterceptor) {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // Level NONE means the interceptor is installed but logs nothing.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(loggingInterceptor);
    // Application interceptors run in the order they are added, so the logging interceptor sees
    // each request before HeaderInterceptor changes it.
    builder.addInterceptor(authInterceptor);
    builder.connectTimeout(30, TimeUnit.SECONDS);
    // Allows 30 seconds to connect and 60 seconds between reads.
    builder.readTimeout(60, TimeUnit.SECONDS);

    return builder.build();
  }

  public static final SaveDeviceApi provideAuthApi(Retrofit retrofit) {
    return retrofit.create(SaveDeviceApi.class);
  }


  public static final CityApi provideFuelApi(Retrofit retrofit) {
    return retrofit.create(CityApi.class);
  }

  public static final HistoryApi provideBookmarksApi(Retrofit retrofit) {
    return retrofit.create(HistoryApi.class);
  }

  /**
   * Builds a separate client without HeaderInterceptor and a Retrofit on the API base URL with a
   * default Gson, all created anew on each call.
   */
  public static final AdsApi provideInHouseAdApi() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(loggingInterceptor);
    builder.connectTimeout(30, TimeUnit.SECONDS);
    builder.readTimeout(60, TimeUnit.SECONDS);

    OkHttpClient client = builder.build();

    Retrofit retrofit = new Retrofit.Builder()
         .addConverterFactory(ScalarsConverterFactory.create())
         .addConverterFactory(GsonConverterFactory.create())
         .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
         .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
         .baseUrl(AppConfig.INSTANCE.getApiBaseUrl())
         .client(client)
         .build();

    return retrofit.create(AdsApi.class);
  }

  public static final Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // Retrofit asks converter factories in the order they are added, so scalar types such as
    // String are handled before Gson is tried; call adapters follow the same order.
    retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
    retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    retrofitBuilder.addCallAdapterFactory(CoroutineCallAdapterFactory.create());
    retrofitBuilder.baseUrl(AppConfig.INSTANCE.getFuelBaseUrl());
    retrofitBuilder.client(client);

    return retrofitBuilder.build();
  }
}
