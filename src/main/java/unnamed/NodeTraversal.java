package unnamed;

public final class NodeTraversal {
    private NodeTraversal() {
    }

    /** Removes and returns the last node, or null for a null or empty stack. */
    public static ChainNode pop(NodeVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return (ChainNode) stack.removeAt(stack.size - 1);
    }

    /** Adds the head node of each child of the node's layout node, last first, so the first pops first. */
    public static void addChildren(NodeVector vector, ChainNode node) {
        ObjectVector children = requireLayoutNode(node).children.items;
        for (int i = children.size - 1; i >= 0; i--) {
            vector.add(((LayoutTreeNode) children.content[i]).nodes.head);
        }
    }

    public static LayoutTreeNode requireLayoutNode(NodeDelegate target) {
        return requireCoordinator(target, 0).layoutNode;
    }

    /** The coordinator of the node's owner, whatever the kind. */
    public static LayoutCoordinator requireCoordinator(NodeDelegate delegate, int kind) {
        LayoutCoordinator coordinator = ((ChainNode) delegate).node.coordinator;
        if (coordinator == null) {
            Errors.illegalState("The node has no coordinator");
        }
        return coordinator;
    }
}
