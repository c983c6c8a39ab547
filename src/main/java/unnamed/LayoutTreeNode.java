package unnamed;

/** A layout node: its chain of modifier nodes, its place in the tree and its owner. */
public class LayoutTreeNode {
    public final NodeChain nodes = new NodeChain();
    public LayoutTreeNode parent;
    public final ChildList children = new ChildList(() -> {
        if (this.owner != null) {
            this.owner.requestUpdate();
        }
    });
    public NodeOwner owner;
    public LayoutTreeNode lookaheadRoot;

    /** Detaches a removed child; the caller drops it from the children. */
    public void removeChild(LayoutTreeNode child) {
        child.parent = null;
        child.owner = null;
    }

    public LayoutTreeNode getParent() {
        return parent;
    }
}
