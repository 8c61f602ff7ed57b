package caltatro.petroldiesel.fuelprice.screens.carousal;

import kotlin.jvm.functions.Function1;

import net.grandcentrix.thirtyinch.ViewAction;

/**
 * Forwards each view given to call() to the wrapped function's invoke, and ignores the result.
 */
final class FunctionAction implements ViewAction {
    private final Function1 function;

    @Override
    public final void call(Object view) {
        function.invoke(view);
    }

    FunctionAction(Function1 function) {
        this.function = function;
    }
}
