/*
 * Throws UnsupportedOperationException whenever it meets a modifier node of an unsupported kind.
 */
package unnamed;

public final class NodeErrors {
    private NodeErrors() {
    }

    public static void unsupportedNode() {
        throw new UnsupportedOperationException("Modifier nodes of kind 0x200 are not supported");
    }
}
