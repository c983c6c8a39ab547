package unnamed;

public final class PriorityCodes {
    private PriorityCodes() {
    }

    // The number stored in the priority column: one a priority, in declaration order.
    public static int toCode(EventPriority priority) {
        return priority.ordinal();
    }
}
