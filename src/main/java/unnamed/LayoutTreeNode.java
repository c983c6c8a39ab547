package unnamed;

/** A layout node: its chain of modifier nodes, its place in the tree and its owner. */
public class LayoutTreeNode {
    public final NodeChain nodes = new NodeChain();
    public LayoutTreeNode parent;
    public final ChildList children = new ChildList();
    public NodeOwner owner;
    public LayoutTreeNode lookaheadRoot;

    public LayoutTreeNode getParent() {
        return parent;
    }
}
