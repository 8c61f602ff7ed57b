/*
 * Decrypts Base64 strings with AES in CBC mode without padding, using a key and IV taken from the
 * UTF-8 bytes of the given strings. Failures during construction are rethrown unchecked. Failures
 * during decryption print a stack trace and return the input unchanged.
 */
package caltatro.petroldiesel.fuelprice.di.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class AesStringDecryptor implements StringDecryptor {
    private final Cipher cipher;
    private final SecretKeySpec keySpec;
    private final IvParameterSpec ivSpec;

    public AesStringDecryptor(String secret, String iv) {
        super();

        try {
            this.keySpec = new SecretKeySpec(secret.getBytes(Charsets.UTF_8), "AES");
            // With NoPadding, the decrypted text keeps any filler bytes the ciphertext carried,
            // and the input length must be a whole number of blocks.
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
            this.ivSpec = new IvParameterSpec(iv.getBytes(Charsets.UTF_8));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Returns the input unchanged when it cannot be decrypted.
    @Override
    public String decrypt(String encrypted) {
        try {
            // The cipher is re-initialised on each call, so every decryption starts again from the
            // same IV.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            byte[] bytes = encrypted.getBytes(Charsets.UTF_8);
            byte[] decoded = Base64.decode(bytes, Base64.NO_PADDING);

            return new String(cipher.doFinal(decoded), Charsets.UTF_8);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return encrypted;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
