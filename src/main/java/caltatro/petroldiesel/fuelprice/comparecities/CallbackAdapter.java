package caltatro.petroldiesel.fuelprice.comparecities;

import k.x.c.l_2;
import k.x.d.h_2;

import l.a.a.j_2;
import l.a.a.k_2;

/**
 * Bridges k_2 to an l_2 function: a(p) passes p on to the wrapped function's f.
 */
final class CallbackAdapter implements k_2 {

    private final l_2 callback;

    CallbackAdapter(l_2 function) {
        super();
        this.callback = function;
    }

    @Override
    public final void a(j_2 p) {
        Object invoked = this.callback.f(p);
        h_2.b(invoked, "invoke(...)");
    }
}
