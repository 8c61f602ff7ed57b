package caltatro.petroldiesel.fuelprice.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    /**
     * 8, 4 and 0 are View.GONE, View.INVISIBLE and View.VISIBLE. GONE frees the layout space;
     * INVISIBLE keeps it.
     */
    public static final void makeGone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$makeGone");
        view.setVisibility(8);
    }

    public static final void makeInvisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$makeInvisible");
        view.setVisibility(4);
    }

    public static final void makeVisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$makeVisible");
        view.setVisibility(0);
    }
}
