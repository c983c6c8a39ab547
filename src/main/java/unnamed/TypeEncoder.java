/*
 * Immutable holder of one int tag, set once by the constructor.
 */
package unnamed;

public final class TypeEncoder {
    public final int tag;

    public TypeEncoder(int tag) {
        this.tag = tag;
    }
}
