/*
 * Checks AesStringDecryptor two ways: it recovers text that was encrypted with AES/CBC/NoPadding
 * under the same key and IV and then Base64 encoded, and it returns input it cannot decrypt
 * unchanged.
 */
package caltatro.petroldiesel.fuelprice.di.crypto;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesStringDecryptorTest {
    /**
     * 32 ASCII characters, so 32 key bytes in UTF-8.
     */
    private static final String KEY = "0123456789abcdef0123456789abcdef";
    /**
     * 16 characters, giving the 16-byte IV that CBC requires.
     */
    private static final String IV = "fedcba9876543210";

    @Test
    public void decryptsWhatTheKeyAndIvEncrypted() throws Exception {
        // This text has 18 characters, so the loop below appends 14 spaces to reach 32, two whole
        // blocks.
        String plain = "[{\"city_id\":\"58\"}]";
        while (plain.length() % 16 != 0) plain += " "; // NoPadding: whole blocks only
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        // NO_WRAP keeps the Base64 output on one line, with no line breaks.
        String body = Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        // The expected value includes the padding spaces, so the decryptor must not trim them.
        assertEquals(plain, new AesStringDecryptor(KEY, IV).decrypt(body));
    }

    @Test
    public void returnsInputItCannotDecrypt() {
        String plain = "[{\"city_id\":\"58\"}]";
        // Plain JSON is not valid ciphertext, so the decryptor returns it as it was given.
        assertEquals(plain, new AesStringDecryptor(KEY, IV).decrypt(plain));
    }
}
