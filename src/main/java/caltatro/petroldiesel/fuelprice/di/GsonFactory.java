/*
 * Supplies the configured Gson. Having no dependencies, it is a single shared factory, yet each
 * get() builds a new Gson through AppModule.provideGson.
 */
package caltatro.petroldiesel.fuelprice.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class GsonFactory implements Factory<Gson> {
  private static final GsonFactory INSTANCE = new GsonFactory();

  @Override
  public Gson get() {
    return proxyProvideGson();
  }

  public static GsonFactory create() {
    return INSTANCE;
  }

  public static Gson proxyProvideGson() {
    return Preconditions.checkNotNull(AppModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
