package unnamed;

/** A node of a node chain (implemented by ChainNode). */
public interface NodeDelegate {
}
