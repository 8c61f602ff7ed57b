package caltatro.petroldiesel.fuelprice.model;

/**
 * daysDifference and priority are strings that default to "1" and "0", so callers must parse them.
 * enable defaults to false.
 */
public final class Ad {
    @f.d.c.x.a
    @f.d.c.x.c_2("adsName")
    private String adsName = "";
    @f.d.c.x.a
    @f.d.c.x.c_2("androidURL")
    private String androidUrl = "";
    @f.d.c.x.a
    @f.d.c.x.c_2("daysDifference")
    private String daysDifference = "1";
    @f.d.c.x.a
    @f.d.c.x.c_2("enable")
    private boolean enable;
    @f.d.c.x.a
    @f.d.c.x.c_2("image")
    private String image = "";
    @f.d.c.x.a
    @f.d.c.x.c_2("iosURL")
    private String iosUrl = "";
    @f.d.c.x.a
    @f.d.c.x.c_2("priority")
    private String priority = "0";
    @f.d.c.x.a
    @f.d.c.x.c_2("urlType")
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
