package caltatro.petroldiesel.fuelprice.data.repositories;

import androidx.lifecycle.s;

/**
 * Forwards each observed value to the wrapped function.
 */
final class FunctionObserver implements s {

    private final k.x.c.l_2 function;

    FunctionObserver(k.x.c.l_2 function) {
        super();
        this.function = function;
    }

    /**
     * Invokes the function with each value; the result is passed on with the label "invoke(...)"
     * and otherwise unused.
     */
    @Override
    public final void a(Object t) {
        k.x.d.h_2.b(this.function.f(t), "invoke(...)");
    }
}
