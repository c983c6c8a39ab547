package unnamed;

import java.util.Map;

/** The result of measuring a coordinator: its size and alignment lines, and whether it was placed. */
public class LayoutState {
    public final int width;
    public final int height;
    public final Map<AlignmentLine, Integer> alignmentLines;
    public boolean placed;

    public LayoutState(int width, int height, Map<AlignmentLine, Integer> alignmentLines) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
    }

    public void markPlaced() {
        placed = true;
    }
}
