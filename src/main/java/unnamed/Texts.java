/*
 * Appends value's decimal digits to text; a null text yields the word null first.
 */
package unnamed;

public final class Texts {
    private Texts() {
    }

    public static String concat(String text, long value) {
        return text + value;
    }
}
