/*
 * A LookaheadDelegate whose coordinator is a LayoutModifierNode; it adds nothing else.
 */
package unnamed;

public final class ModifierLookahead extends LookaheadDelegate {
    public ModifierLookahead(LayoutModifierNode coordinator) {
        super(coordinator);
    }
}
