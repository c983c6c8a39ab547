package unnamed;

/** A node in one layout node's chain of modifier nodes. */
public class ChainNode implements NodeDelegate {
    // The node that owns this one: itself, or the delegating node for a delegate.
    public ChainNode node = this;
    public int kindSet;
    // Its own kinds or'ed with those of every node after it toward child.
    public int childKindSet;
    public ChainNode parent;
    public ChainNode child;
    public boolean attached;
    public LayoutCoordinator coordinator;
}
