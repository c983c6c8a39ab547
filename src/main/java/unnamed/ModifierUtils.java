/*
 * Invalidates the layer of a delegate's coordinator and does nothing while the delegate's node is
 * detached.
 */
package unnamed;

public abstract class ModifierUtils {
    public static final void invalidateIfAttached(NodeDelegate delegate) {
        if (((ChainNode) delegate).node.attached) {
            NodeTraversal.requireCoordinator(delegate, 1).invalidateLayer();
        }
    }
}
