package caltatro.petroldiesel.fuelprice.resources;

/**
 * Provides access to color.
 */
public interface ColorResolver {
    /**
     * Returns the resolved color value for the given color resource id.
     */
    int getColor(int resId);
}
