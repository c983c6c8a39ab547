/*
 * Returns a layout node's owner, reporting through Errors.illegalState when it has none, as after
 * removeChild.
 */
package unnamed;

public final class OwnerLookup {
    private OwnerLookup() {
    }

    public static NodeOwner requireOwner(LayoutTreeNode layoutNode) {
        NodeOwner owner = layoutNode.owner;
        if (owner == null) {
            Errors.illegalState("The layout node has no owner");
        }
        return owner;
    }
}
