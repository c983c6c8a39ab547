package unnamed;

/** A chain node that delegates to other nodes. */
public class DelegatingNode extends ChainNode {
    // The first delegate; the others follow through child.
    public ChainNode delegate;
}
