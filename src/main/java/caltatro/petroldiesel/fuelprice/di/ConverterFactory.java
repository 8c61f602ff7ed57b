package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.di.json.GsonJsonParser;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;

/**
 * Binds JsonParser to GsonJsonParser. Every get() asks the upstream provider again, so this
 * factory adds no caching.
 */
@SuppressWarnings("ALL")
public final class ConverterFactory implements Factory<JsonParser> {
  private final Provider<GsonJsonParser> provider;

  public ConverterFactory(Provider<GsonJsonParser> provider) {
    this.provider = provider;
  }
  @Override
  public JsonParser get() {
    return proxyProvideConverter(provider.get());
  }

  public static ConverterFactory create(Provider<GsonJsonParser> provider) {
    return new ConverterFactory(provider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static JsonParser proxyProvideConverter(GsonJsonParser converter) {
    return Preconditions.checkNotNull(AppModule.provideConverter(converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
