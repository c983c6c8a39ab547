/*
 * Two nulls count as equal; otherwise a's own equals decides.
 */
package unnamed;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    /** Null-safe equals. */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
