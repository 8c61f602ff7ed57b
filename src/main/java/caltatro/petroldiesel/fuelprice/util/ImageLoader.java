/*
 * Loads a company logo into a drawee view with Picasso, using the configured logo base URL plus
 * the name plus ".png". For example, the name "xyz" gives base + "xyz.png". A null name leaves the
 * view untouched.
 */
package caltatro.petroldiesel.fuelprice.util;

import com.facebook.drawee.view.SimpleDraweeView;

import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.AppConfig;

public final class ImageLoader {
    public static final void loadImage(SimpleDraweeView view, String name) {
        Intrinsics.checkParameterIsNotNull(view, "$this$loadImage");
        if (name != null) {
            Picasso.with(view.getContext()).load(AppConfig.INSTANCE.getLogoBaseUrl() + name + ".png").into(view);
        }
    }
}
