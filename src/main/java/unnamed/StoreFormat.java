package unnamed;

/** The settings of an event store. */
public final class StoreFormat {
}
