package caltatro.petroldiesel.fuelprice.model;

/**
 * frequency defaults to an empty string and visible defaults to false.
 */
public final class ScreenSetting {
    @f.d.c.x.c_2("frequency")
    private String frequency = "";
    @f.d.c.x.c_2("visible")
    private boolean visible;

    public final String getFrequency() {
        return this.frequency;
    }

    public final boolean isVisible() {
        return this.visible;
    }
}
