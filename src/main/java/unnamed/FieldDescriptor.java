/*
 * Names a field by its integer tag, fixed at construction.
 */
package unnamed;

public final class FieldDescriptor {
    public final int tag;

    public FieldDescriptor(int tag) {
        this.tag = tag;
    }
}
