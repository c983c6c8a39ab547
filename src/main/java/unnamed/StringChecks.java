/*
 * A static wrapper over String.contains; a null text throws NullPointerException.
 */
package unnamed;

public abstract class StringChecks {
    public static boolean contains(String text, String part) {
        return text.contains(part);
    }
}
