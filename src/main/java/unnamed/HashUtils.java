/*
 * Adds a long's hash to base, then multiplies by factor, so the inputs (1, 31, 5) give 186.
 */
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int mixLong(int base, int factor, long value) {
        return (base + Long.hashCode(value)) * factor;
    }
}
