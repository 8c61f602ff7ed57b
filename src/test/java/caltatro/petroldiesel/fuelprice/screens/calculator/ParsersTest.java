/*
 * Checks that both calculator parsers read empty text and a lone dot as zero and that both input
 * filters accept them. It also checks that ordinary values, and leading-dot values such as ".25",
 * parse to their number.
 */
package caltatro.petroldiesel.fuelprice.screens.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParsersTest {
    @Test
    public void emptyAndLoneDotParseToZero() {
        for (String text : new String[]{"", "."}) {
            assertEquals(0f, RupeesParser.instance.apply(text), 0f);
            assertEquals(0f, QuantityParser.instance.apply(text), 0f);
            assertTrue(RupeesInputFilter.instance.test(text));
            assertTrue(QuantityInputFilter.instance.test(text));
        }
        assertEquals(100.5f, RupeesParser.instance.apply("100.5"), 0f);
        assertEquals(0.25f, QuantityParser.instance.apply(".25"), 0f);
    }
}
