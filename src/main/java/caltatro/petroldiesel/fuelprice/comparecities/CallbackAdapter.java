package caltatro.petroldiesel.fuelprice.comparecities;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.grandcentrix.thirtyinch.TiView;
import net.grandcentrix.thirtyinch.ViewAction;

/**
 * Bridges ViewAction to a Function1: call(p) passes p on to the wrapped function's invoke.
 */
final class CallbackAdapter implements ViewAction<TiView> {

    private final Function1 callback;

    CallbackAdapter(Function1 function) {
        super();
        this.callback = function;
    }

    @Override
    public final void call(TiView view) {
        Object invoked = this.callback.invoke(view);
        Intrinsics.checkExpressionValueIsNotNull(invoked, "invoke(...)");
    }
}
