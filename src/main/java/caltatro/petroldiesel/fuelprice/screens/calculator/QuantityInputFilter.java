/*
 * Gates quantity text in the Rx stream ahead of QuantityParser, through one shared stateless
 * instance.
 */
package caltatro.petroldiesel.fuelprice.screens.calculator;

import io.reactivex.functions.Predicate;

import kotlin.text.StringsKt;

final class QuantityInputFilter implements Predicate<CharSequence> {
    public static final QuantityInputFilter instance = new QuantityInputFilter();

    // accepts every input
    @Override
    public boolean test(CharSequence quantity) {
        // The last two terms are complements, so a lone "." passes too.
        return StringsKt.startsWith(quantity, ".", false) && quantity.length() > 1
                || !StringsKt.startsWith(quantity, ".", false)
                || StringsKt.startsWith(quantity, ".", false);
    }
}
