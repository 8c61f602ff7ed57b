package caltatro.petroldiesel.fuelprice.screens.calculator;

import io.reactivex.functions.Function;

import kotlin.text.StringsKt;

final class RupeesParser implements Function<CharSequence, Float> {
    public static final RupeesParser instance = new RupeesParser();

    @Override
    public Float apply(CharSequence rupees) {
        // Empty text, or a lone ".", gives 0. Anything else must be a valid
        // float.
        return StringsKt.startsWith(rupees, ".", false) && rupees.length() == 1 || rupees.length() == 0
                ? 0.0F
                : Float.parseFloat(rupees.toString());
    }
}
