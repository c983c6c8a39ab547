package unnamed;

public final class AlignmentMath {
    private AlignmentMath() {
    }

    /** The line's position in the coordinator's measure result, or Integer.MIN_VALUE. */
    public static int compute(LayoutCoordinator coordinator, AlignmentLine line) {
        LayoutState result = coordinator.measureResult;
        Integer position = result == null ? null : result.alignmentLines.get(line);
        return position == null ? Integer.MIN_VALUE : position;
    }
}
