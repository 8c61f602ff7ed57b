package caltatro.petroldiesel.fuelprice.screens.calculator;

import io.reactivex.functions.Predicate;

import kotlin.text.StringsKt;

/**
 * Every text change, even empty, passes to the parser, which must handle blanks and partial
 * numbers itself.
 */
final class RupeesInputFilter implements Predicate<CharSequence> {
    public static final RupeesInputFilter instance = new RupeesInputFilter();

    // accepts every input
    @Override
    public boolean test(CharSequence rupees) {
        return StringsKt.A(rupees, ".", false, 2, null) && rupees.length() > 1
                || !StringsKt.A(rupees, ".", false, 2, null)
                || StringsKt.A(rupees, ".", false, 2, null);
    }
}
