/*
 * A ByteValue holding its own clone of the given byte array.
 */
package unnamed;

public final class LiteralByteValue extends ByteValue {
    private final byte[] bytes;

    public LiteralByteValue(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
