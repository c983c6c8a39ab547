package unnamed;

/** Where a StreamBuffer's data comes from. */
public interface InputSource {
}
