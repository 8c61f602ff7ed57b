package caltatro.petroldiesel.fuelprice.screens.carousal;

import k.x.c.l_2;

import l.a.a.j_2;
import l.a.a.k_2;

/**
 * Forwards each view given to a() to the wrapped function's f, and ignores the result.
 */
final class FunctionConsumer implements k_2 {
    private final l_2 function;

    @Override
    public final void a(j_2 view) {
        function.f(view);
    }

    FunctionConsumer(l_2 function) {
        this.function = function;
    }
}
