/*
 * Throws IllegalStateException reporting that the named property was never set.
 */
package unnamed;

public abstract class PropertyChecks {
    public static void throwUninitialized(String name) {
        throw new IllegalStateException(name + " not set");
    }
}
