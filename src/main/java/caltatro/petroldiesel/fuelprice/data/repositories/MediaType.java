package caltatro.petroldiesel.fuelprice.data.repositories;

public final class MediaType {

    private static final String VIDEO_TYPE = "video";

    private MediaType() {}

    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final MediaType INSTANCE = new MediaType();

    /**
     * Always returns "video".
     */
    public final String getType() {
        return VIDEO_TYPE;
    }
}
