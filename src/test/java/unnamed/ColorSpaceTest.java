/*
 * Checks ColorSpace's constructor validation, equality, hash and toString through Space, a minimal
 * subclass with stub conversions. The expected hash is the usual 31-multiplier chain: name hash,
 * then the model's Long.hashCode, then the id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ColorSpaceTest {
    /**
     * A model value that toString renders as Rgb; an arbitrary value such as 7 renders as Unknown.
     */
    static final long RGB = 12884901888L;

    static class Space extends ColorSpace {
        Space(int id, long model, String name) {
            super(id, model, name);
        }

        public long transform(float x, float y, float z, float alpha, ColorSpace target) { return 0; }
        public long toPacked(float x, float y, float z) { return 0; }
        public float getMinValue(int component) { return 0; }
        public float getMaxValue(int component) { return 1; }
        public float getLuminance(float x, float y, float z) { return 0; }
    }

    @Test
    public void validatesNameAndId() {
        // An empty name is rejected; ids -1 and 63 are the accepted bounds, and 64 and -2 fail.
        assertThrows(IllegalArgumentException.class, () -> new Space(0, RGB, ""));
        assertEquals("The id must be between -1 and 63",
                assertThrows(IllegalArgumentException.class, () -> new Space(64, RGB, "a")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new Space(-2, RGB, "a"));
        new Space(-1, RGB, "a");
        new Space(63, RGB, "a");
    }

    @Test
    public void equalityAndHashUseNameModelAndId() {
        Space a = new Space(1, RGB, "a");
        assertEquals(a, new Space(1, RGB, "a"));
        assertEquals(("a".hashCode() * 31 + Long.hashCode(RGB)) * 31 + 1, a.hashCode());
        assertNotEquals(a, new Space(2, RGB, "a"));
        assertNotEquals(a, new Space(1, RGB, "b"));
        assertNotEquals(a, new Space(1, RGB + 1, "a"));
    }

    @Test
    public void toStringNamesModel() {
        // toString writes the name directly followed by the id, then the model name and a closing
        // parenthesis. For example, sRGB and 0 give sRGB0, model=Rgb).
        assertEquals("sRGB0, model=Rgb)", new Space(0, RGB, "sRGB").toString());
        assertEquals("x5, model=Unknown)", new Space(5, 7, "x").toString());
    }
}
