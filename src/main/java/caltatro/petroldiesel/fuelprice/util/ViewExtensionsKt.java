/*
 * Static helpers that set a view's visibility to GONE, INVISIBLE or VISIBLE, each rejecting a null
 * view through the Kotlin parameter check.
 */
package caltatro.petroldiesel.fuelprice.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    /**
     * GONE frees the layout space; INVISIBLE keeps it.
     */
    public static final void makeGone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$makeGone");
        view.setVisibility(View.GONE);
    }

    public static final void makeInvisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$makeInvisible");
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * VISIBLE reverses either of the two hiding helpers.
     */
    public static final void makeVisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$makeVisible");
        view.setVisibility(View.VISIBLE);
    }
}
