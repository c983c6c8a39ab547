/*
 * Static helpers around a thread-safe shared list. entry and withCount build immutable Map.Entry
 * pairs, register appends to REGISTERED, and unsupported returns an exception naming the object
 * without throwing it.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SchemaSupport {
    public static final List<Object> REGISTERED = new CopyOnWriteArrayList<>();

    private SchemaSupport() {
    }

    public static Map.Entry<Class<?>, Object> entry(Class<?> type, Object value) {
        // Map.entry rejects a null key or value with NullPointerException.
        return Map.entry(type, value);
    }

    public static Map.Entry<Object, Integer> withCount(Object entry, int count) {
        return Map.entry(entry, count);
    }

    public static void register(Object entry) {
        REGISTERED.add(entry);
    }

    public static UnsupportedOperationException unsupported(Object object) {
        return new UnsupportedOperationException("Unsupported: " + object);
    }
}
