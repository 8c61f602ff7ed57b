/*
 * Singleton holder for the ad type constant; getType always returns the string "video".
 */
package caltatro.petroldiesel.fuelprice.data.repositories;

public final class AdType {

    private static final String VIDEO_TYPE = "video";

    private AdType() {}

    public static final AdType INSTANCE = new AdType();

    public final String getType() {
        return VIDEO_TYPE;
    }
}
