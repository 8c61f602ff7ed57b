/*
 * Adapts a Kotlin one-argument function to a raw ViewAction that accepts any object.
 */
package caltatro.petroldiesel.fuelprice.screens.trends;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.grandcentrix.thirtyinch.ViewAction;

final class TrendsConsumer implements ViewAction {
    private final Function1 function;

    TrendsConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object t) {
        // A null return from the function throws; any other result is discarded.
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(t), "invoke(...)");
    }
}
