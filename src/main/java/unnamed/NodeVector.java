/*
 * An ObjectVector for chain nodes, started on a ChainNode array.
 */
package unnamed;

public class NodeVector extends ObjectVector {
    public NodeVector(ChainNode[] content) {
        super(content);
    }
}
