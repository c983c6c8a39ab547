package unnamed;

/** How a placed coordinator's layer is set up. */
public class LayerConfig {
}
