package caltatro.petroldiesel.fuelprice.screens.filter;

import k.x.c.l_2;
import k.x.d.h_2;

import l.a.a.j_2;
import l.a.a.k_2;

/**
 * Forwards each j_2 to the wrapped l_2's f, and passes only the result on to h_2.b.
 */
final class FunctionAction implements k_2 {
	private final l_2 function;

	FunctionAction(l_2 function) { this.function = function; }

	@Override
	public final void a(j_2 p0) {
		h_2.b(function.f(p0), "invoke(...)");
	}
}
