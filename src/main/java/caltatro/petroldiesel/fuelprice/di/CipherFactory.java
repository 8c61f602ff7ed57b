/*
 * Supplies a StringDecryptor with no dependencies, so one shared factory instance serves all
 * callers, while each get() still builds a new AES decryptor through AppModule.provideCipher.
 */
package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor;

@SuppressWarnings("ALL")
public final class CipherFactory implements Factory<StringDecryptor> {
  private static final CipherFactory INSTANCE = new CipherFactory();

  @Override
  public StringDecryptor get() {
    return proxyProvideCipher();
  }

  public static CipherFactory create() {
    return INSTANCE;
  }

  public static StringDecryptor proxyProvideCipher() {
    return Preconditions.checkNotNull(AppModule.provideCipher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
