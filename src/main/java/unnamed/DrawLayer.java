package unnamed;

/** The layer a coordinator draws into. */
public class DrawLayer {
}
