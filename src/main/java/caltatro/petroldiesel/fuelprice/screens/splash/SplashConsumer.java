package caltatro.petroldiesel.fuelprice.screens.splash;

import k.x.c.l_2;
import k.x.d.h_2;

import l.a.a.j_2;
import l.a.a.k_2;

/**
 * Passes each received value to the stored function. The call's result is not kept.
 */
final class SplashConsumer implements k_2 {
    private final l_2 function;

    SplashConsumer(l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(j_2 t) {
        h_2.b(function.f(t), "invoke(...)");
    }
}
