package caltatro.petroldiesel.fuelprice.screens.carousal;

import kotlin.jvm.functions.Function1;

import net.grandcentrix.thirtyinch.ViewAction;

/**
 * Forwards each view given to a() to the wrapped function's f, and ignores the result.
 */
final class FunctionConsumer implements ViewAction {
    private final Function1 function;

    @Override
    public final void call(Object view) {
        function.invoke(view);
    }

    FunctionConsumer(Function1 function) {
        this.function = function;
    }
}
