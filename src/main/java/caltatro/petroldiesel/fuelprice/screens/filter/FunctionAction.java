package caltatro.petroldiesel.fuelprice.screens.filter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.grandcentrix.thirtyinch.TiView;
import net.grandcentrix.thirtyinch.ViewAction;

/**
 * Forwards each view to the wrapped function's invoke, and checks only that the result is not null.
 */
final class FunctionAction implements ViewAction<TiView> {
	private final Function1 function;

	FunctionAction(Function1 function) { this.function = function; }

	@Override
	public final void call(TiView view) {
		Intrinsics.checkExpressionValueIsNotNull(function.invoke(view), "invoke(...)");
	}
}
