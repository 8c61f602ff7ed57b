package caltatro.petroldiesel.fuelprice.screens.filter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each value to the wrapped function's invoke, and checks only that the result is not null.
 */
final class FunctionConsumer implements Consumer<Object> {
	private final Function1 function;

	FunctionConsumer(Function1 function) { this.function = function; }

	@Override
	public final void accept(Object value) {
		Intrinsics.checkExpressionValueIsNotNull(function.invoke(value), "invoke(...)");
	}
}
