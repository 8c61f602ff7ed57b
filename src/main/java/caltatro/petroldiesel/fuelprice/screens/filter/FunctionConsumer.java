package caltatro.petroldiesel.fuelprice.screens.filter;

import i.b.p.c_2;

import k.x.c.l_2;
import k.x.d.h_2;

/**
 * Forwards each value to the wrapped l_2's f, and passes only the result on to h_2.b.
 */
final class FunctionConsumer implements c_2<Object> {
	private final l_2 function;

	FunctionConsumer(l_2 function) { this.function = function; }

	@Override
	public final void a(Object p0) {
		h_2.b(function.f(p0), "invoke(...)");
	}
}
