package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The lookahead side of a coordinator, with the alignment lines measured in lookahead. */
public abstract class LookaheadDelegate {
    public final LayoutCoordinator coordinator;
    public final Map<AlignmentLine, Integer> alignmentLines = new HashMap<>();

    public LookaheadDelegate(LayoutCoordinator coordinator) {
        this.coordinator = coordinator;
    }
}
