package unnamed;

/** A layout node's modifier nodes, linked through child from head to tail. */
public class NodeChain {
    public final TailNode tail = new TailNode();
    public ChainNode head = tail;
}
