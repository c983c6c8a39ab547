package unnamed;

/** Measures, places and draws one layer of a layout node, around the wrapped coordinator. */
public abstract class LayoutCoordinator implements MeasuredNode {
    public final LayoutTreeNode layoutNode;
    public LayoutCoordinator wrapped;
    // Places this coordinator only, without the placement callbacks.
    public boolean shallowPlacing;
    public long constraints;
    public LayoutState measureResult;
    public long position;
    public float zIndex;
    public LayerConfig layerConfig;
    // Set by invalidateLayer until the next draw.
    public boolean layerInvalidated;

    public LayoutCoordinator(LayoutTreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public abstract MeasuredNode measure(long constraints);

    public abstract void ensureLookaheadDelegate();

    public abstract LookaheadDelegate getLookaheadDelegate();

    public abstract ChainNode getTail();

    public abstract void drawContent(DrawCanvas canvas, DrawLayer layer);

    public void setConstraints(long constraints) {
        this.constraints = constraints;
    }

    public void setMeasureResult(LayoutState result) {
        measureResult = result;
    }

    public LayoutState getLayoutState() {
        return measureResult;
    }

    /** Called after a new measure result is set; for subclasses. */
    public void onMeasured() {
    }

    /** Called after a full placement; for subclasses. */
    public void onPlaced() {
    }

    public void placeSelf(long position, float zIndex, LayerConfig layerConfig) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerConfig = layerConfig;
    }

    public void draw(DrawCanvas canvas, DrawLayer layer) {
        layerInvalidated = false;
        drawContent(canvas, layer);
    }

    /** Strokes a rectangle of the measured size, inset by half a pixel. */
    public void drawBorder(DrawCanvas canvas, PaintHolder paintHolder) {
        canvas.canvas.drawRect(0.5f, 0.5f, measureResult.width - 0.5f, measureResult.height - 0.5f, paintHolder.paint);
    }

    public void invalidateLayer() {
        layerInvalidated = true;
    }
}
