/*
 * Supplies a shared pair consumer whose accept always throws, and registers a schema entry for
 * MessageType when the class loads.
 */
package unnamed;

public final class ThrowingHandler
        implements PairConsumer {
    public static final ThrowingHandler INSTANCE;

    @Override
    public final void accept(Object object, Object other) {
        throw SchemaSupport.unsupported(object);
    }

    static {
        INSTANCE = new ThrowingHandler();
        Class<MessageType> type = MessageType.class;
        SchemaSupport.register(SchemaSupport.entry(MessageType.class, SchemaSupport.withCount(SchemaSupport.entry(type, new FieldDescriptor(1)), 2)));
    }
}
