/*
 * Chain node with kind bit 0x400 that holds a focus state, starting Inactive.
 */
package unnamed;

public class FocusTarget extends ChainNode {
    public FocusState focusState = FocusState.Inactive;

    {
        kindSet = 0x400;
    }

    public FocusState getFocusState() {
        return focusState;
    }
}
