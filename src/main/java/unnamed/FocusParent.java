package unnamed;

/** A chain node that follows the focus state of its focus targets. */
public class FocusParent extends ChainNode {
    {
        kindSet = 0x1000;
    }
}
