/*
 * Contract for turning one encrypted string into its plain text.
 */
package caltatro.petroldiesel.fuelprice.di.crypto;

public interface StringDecryptor {
    String decrypt (String encrypted);
}
