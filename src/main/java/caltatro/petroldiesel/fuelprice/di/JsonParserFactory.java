/*
 * Binds JsonParser to GsonJsonParser. get() takes a GsonJsonParser from its provider and
 * AppModule.provideJsonParser returns it unchanged, so that provider decides how the parser is
 * created and shared.
 */
package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.di.json.GsonJsonParser;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;

@SuppressWarnings("ALL")
public final class JsonParserFactory implements Factory<JsonParser> {
  private final Provider<GsonJsonParser> provider;

  public JsonParserFactory(Provider<GsonJsonParser> provider) {
    this.provider = provider;
  }
  @Override
  public JsonParser get() {
    return proxyProvideJsonParser(provider.get());
  }

  public static JsonParserFactory create(Provider<GsonJsonParser> provider) {
    return new JsonParserFactory(provider);
  }

  public static JsonParser proxyProvideJsonParser(GsonJsonParser parser) {
    // Throws a NullPointerException with the given message if the module method returns null.
    return Preconditions.checkNotNull(AppModule.provideJsonParser(parser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
