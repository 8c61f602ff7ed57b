package caltatro.petroldiesel.fuelprice.util;

import com.facebook.drawee.view.SimpleDraweeView;

import f.f.a.u;

import k.x.d.h_2;

import caltatro.petroldiesel.fuelprice.AppConfig;

public final class ImageLoaderKt {
    /**
     * A null name leaves the view untouched. Otherwise the URL is the logo base URL + name +
     * ".png".
     */
    public static final void loadImage(SimpleDraweeView view, String name) {
        h_2.c(view, "$this$loadImage");
        if (name != null) {
            u.o(view.getContext()).j(AppConfig.getLogoBaseUrl() + name + ".png").d(view);
        }
    }
}
