package unnamed;

/** A ValueEncoder under the name its schema side uses. */
public interface PairConsumer extends ValueEncoder {
}
