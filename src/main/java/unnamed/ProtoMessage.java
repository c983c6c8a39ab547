package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A protobuf-lite style message. */
public abstract class ProtoMessage {
    public static final Map<Class<?>, ProtoMessage> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefault(Class<?> type, ProtoMessage defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public Object createBuilder() {
        return dispatch(5, null);
    }

    // n: 1 initialised flag, 3 schema info, 4 new instance, 5 builder, 6 default instance.
    public abstract Object dispatch(int n, ProtoMessage message);
}
