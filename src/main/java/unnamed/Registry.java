package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The components set up so far; ensure adds one if it is not there yet. */
public final class Registry {
    public static final Set<Object> registered = ConcurrentHashMap.newKeySet();

    public static void ensure(Object component) {
        registered.add(component);
    }
}
