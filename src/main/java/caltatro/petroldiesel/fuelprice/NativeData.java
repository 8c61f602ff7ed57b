/*
 * Declares four static methods that return strings from native code.
 */
package caltatro.petroldiesel.fuelprice;

public class NativeData {

    static public native String apiUrl();
    static public native String getPassword();
    static public native String secretKey();
    static public native String ivKey();
}
