/*
 * A Gson model for one advertisement entry that maps JSON keys such as androidURL and iosURL onto
 * fields. The class has a no-argument constructor, so the field initializers stay in place for any
 * key the JSON omits. @Expose matters only when the Gson instance excludes fields that lack it.
 */
package caltatro.petroldiesel.fuelprice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Ad {
    @Expose
    @SerializedName("adsName")
    private String adsName = "";
    @Expose
    @SerializedName("androidURL")
    private String androidUrl = "";
    /**
     * daysDifference and priority are held as strings; a caller comparing them as numbers has to
     * parse them first.
     */
    @Expose
    @SerializedName("daysDifference")
    private String daysDifference = "1";
    @Expose
    @SerializedName("enable")
    private boolean enable;
    @Expose
    @SerializedName("image")
    private String image = "";
    @Expose
    @SerializedName("iosURL")
    private String iosUrl = "";
    @Expose
    @SerializedName("priority")
    private String priority = "0";
    @Expose
    @SerializedName("urlType")
    private String urlType = "";

    public final String getAndroidUrl() {
        return this.androidUrl;
    }

    public final String getDaysDifference() {
        return this.daysDifference;
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getPriority() {
        return this.priority;
    }

    public final String getUrlType() {
        return this.urlType;
    }
}
