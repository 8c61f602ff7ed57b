/*
 * Adapts a one-argument Kotlin function into a LiveData Observer by calling the function with each
 * changed value.
 */
package caltatro.petroldiesel.fuelprice.data.repositories;

import androidx.lifecycle.Observer;

/**
 * Forwards each observed value to the wrapped function.
 */
final class FunctionObserver implements Observer {

    private final kotlin.jvm.functions.Function1 function;

    FunctionObserver(kotlin.jvm.functions.Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final void onChanged(Object t) {
        // The return value is discarded, but a null return makes the check throw. The wrapped
        // function must therefore return a non-null value such as Unit.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }
}
