/*
 * Pins FloatFormats.formatFloat to one decimal place: 2.36 gives 2.4, 2.34 gives 2.3, 3 gives 3.0
 * and -2.36 gives -2.4. Special values print as NaN, Infinity and -Infinity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FloatFormatsTest {
    @Test
    public void formatsOneDecimalRoundingHalfAwayFromZero() {
        assertEquals("2.4", FloatFormats.formatFloat(2.36f));
        assertEquals("2.3", FloatFormats.formatFloat(2.34f));
        assertEquals("3.0", FloatFormats.formatFloat(3f));
        assertEquals("-2.4", FloatFormats.formatFloat(-2.36f));
    }

    @Test
    public void formatsSpecialValues() {
        assertEquals("NaN", FloatFormats.formatFloat(Float.NaN));
        assertEquals("Infinity", FloatFormats.formatFloat(Float.POSITIVE_INFINITY));
        assertEquals("-Infinity", FloatFormats.formatFloat(Float.NEGATIVE_INFINITY));
    }
}
