/*
 * Base for immutable byte values, and EMPTY wraps a zero-length array as the shared empty value.
 */
package unnamed;

/** Immutable bytes. */
public abstract class ByteValue {
    public static final ByteValue EMPTY = new LiteralByteValue(new byte[0]);
}
