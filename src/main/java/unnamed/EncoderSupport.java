/*
 * Static helpers for encoders that build type-value entries, keep objects in a shared list and
 * create the no-encoder error.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EncoderSupport {
    /**
     * Copy-on-write list: each add copies the array, and readers that are iterating see a
     * snapshot.
     */
    public static final List<Object> RETAINED = new CopyOnWriteArrayList<>();

    private EncoderSupport() {
    }

    public static Map.Entry<Class<?>, Object> entry(Class<?> type, Object value) {
        // Map.entry throws NullPointerException when type or value is null.
        return Map.entry(type, value);
    }

    public static void retain(Object entry) {
        RETAINED.add(entry);
    }

    public static IllegalArgumentException noEncoderFor(Object object) {
        return new IllegalArgumentException("No encoder for " + object.getClass().getName());
    }
}
