package unnamed;

/** Encodes a value of the type it is bound to. */
public interface ValueEncoder {
    void accept(Object value, Object context);
}
