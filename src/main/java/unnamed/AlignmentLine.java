package unnamed;

/** A line a layout can report a position for, such as a text baseline; compared by identity. */
public final class AlignmentLine {
}
