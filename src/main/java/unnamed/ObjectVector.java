/*
 * Items live in content[0..size). add grows the array when it is full, removeAt shifts later items
 * left, and clear nulls the used slots so they can be collected.
 */
package unnamed;

import java.util.Arrays;

/** A growable array. */
public class ObjectVector {
    public Object[] content;
    public int size;

    public ObjectVector(Object[] content) {
        this.content = content;
    }

    public void add(Object item) {
        if (size == content.length) {
            // The new length is twice size, but at least 16, so a zero-length array grows to 16
            // slots.
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = item;
    }

    public Object removeAt(int index) {
        Object item = content[index];
        System.arraycopy(content, index + 1, content, index, --size - index);
        content[size] = null;
        return item;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }
}
