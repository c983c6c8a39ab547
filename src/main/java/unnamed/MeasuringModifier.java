package unnamed;

/** A chain node that measures the wrapped coordinator of its layout modifier node. */
public interface MeasuringModifier {
    LayoutState measure(LayoutCoordinator scope, LayoutCoordinator wrapped, long constraints);
}
