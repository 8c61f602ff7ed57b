/*
 * Wraps a Kotlin one-argument function as a ThirtyInch ViewAction.
 */
package caltatro.petroldiesel.fuelprice.screens.splash;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.grandcentrix.thirtyinch.TiView;
import net.grandcentrix.thirtyinch.ViewAction;

final class SplashConsumer implements ViewAction<TiView> {
    private final Function1 function;

    SplashConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(TiView t) {
        // Runs the function on the view; a null return throws, and any other result is dropped.
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(t), "invoke(...)");
    }
}
