package unnamed;

/** A marker interface. */
public interface OptionsMarker {
}
