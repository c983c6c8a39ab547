package unnamed;

/** A config that reads its options as an OptionSource. */
public interface ReadableConfig extends OptionSource {
}
