/*
 * A Gson model of one screen's setting: when the JSON omits them, visible defaults to false and
 * frequency to an empty string.
 */
package caltatro.petroldiesel.fuelprice.model;

import com.google.gson.annotations.SerializedName;

public final class ScreenSetting {
    @SerializedName("frequency")
    private String frequency = "";
    @SerializedName("visible")
    private boolean visible;

    public final String getFrequency() {
        return this.frequency;
    }

    public final boolean isVisible() {
        return this.visible;
    }
}
