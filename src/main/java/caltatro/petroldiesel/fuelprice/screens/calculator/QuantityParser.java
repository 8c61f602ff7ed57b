package caltatro.petroldiesel.fuelprice.screens.calculator;

import io.reactivex.functions.Function;

import kotlin.text.StringsKt;

final class QuantityParser implements Function<CharSequence, Float> {
    public static final QuantityParser instance = new QuantityParser();

    @Override
    public Float apply(CharSequence quantity) {
        // Empty text, or a lone ".", gives 0. Anything else must be a valid
        // float.
        return StringsKt.startsWith(quantity, ".", false) && quantity.length() == 1 || quantity.length() == 0
                ? 0.0F
                : Float.parseFloat(quantity.toString());
    }
}
