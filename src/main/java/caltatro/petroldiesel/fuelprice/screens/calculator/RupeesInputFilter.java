/*
 * Gates rupees text in the Rx stream ahead of RupeesParser, through one shared stateless instance.
 */
package caltatro.petroldiesel.fuelprice.screens.calculator;

import io.reactivex.functions.Predicate;

import kotlin.text.StringsKt;

final class RupeesInputFilter implements Predicate<CharSequence> {
    public static final RupeesInputFilter instance = new RupeesInputFilter();

    // accepts every input
    @Override
    public boolean test(CharSequence rupees) {
        // The last two terms are complements, so a lone "." also passes.
        return StringsKt.startsWith(rupees, ".", false) && rupees.length() > 1
                || !StringsKt.startsWith(rupees, ".", false)
                || StringsKt.startsWith(rupees, ".", false);
    }
}
