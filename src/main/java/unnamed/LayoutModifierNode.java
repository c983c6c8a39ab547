/*
 * Coordinates layout for one measuring modifier. It measures through the modifier with the wrapped
 * coordinator as the inner measurable, and it draws and places by delegating inward. It keeps an
 * optional lookahead delegate, created at construction when the layout node has a lookahead root,
 * or later by ensureLookaheadDelegate. Modifiers whose node has kind bit 0x200 are rejected.
 */
package unnamed;

import android.graphics.Paint;

public final class LayoutModifierNode
        extends LayoutCoordinator {
    public MeasuringModifier modifierNode;
    public ModifierLookahead lookaheadDelegate;
    /**
     * Shared paint for the layout-bounds border: the debug color, a 1 px stroke and style 1, built
     * once for all instances.
     */
    public static final PaintHolder DEBUG_PAINT;

    static {
        PaintHolder holder = PaintFactory.create();
        Paint paint = holder.paint;
        paint.setColor(ColorConversion.toArgb(ColorConstants.DEBUG));
        paint.setStrokeWidth(1.0f);
        holder.setStyle(1);
        DEBUG_PAINT = holder;
    }

    public LayoutModifierNode(LayoutTreeNode layoutNode, MeasuringModifier modifier) {
        super(layoutNode);
        this.modifierNode = modifier;
        this.lookaheadDelegate = layoutNode.lookaheadRoot != null ? new ModifierLookahead(this) : null;
        if ((((ChainNode) modifier).node.kindSet & 0x200) != 0) {
            NodeErrors.unsupportedNode();
            throw null;
        }
    }

    @Override
    public final int getAlignmentLinePosition(AlignmentLine line) {
        LookaheadDelegate delegate = this.lookaheadDelegate;
        if (delegate != null) {
            // With a lookahead delegate, the answer comes from its recorded alignment lines, and
            // Integer.MIN_VALUE when the line is absent.
            Integer position = (Integer) delegate.alignmentLines.get(line);
            if (position != null) {
                return position;
            }
            return Integer.MIN_VALUE;
        }
        return AlignmentMath.compute(this, line);
    }

    @Override
    public final MeasuredNode measure(long l) {
        this.setConstraints(l);
        MeasuringModifier modifier = this.modifierNode;
        LayoutCoordinator wrapped = this.wrapped;
        // getClass() forces a NullPointerException when no wrapped coordinator is set, before any
        // measuring starts.
        wrapped.getClass();
        this.setMeasureResult(modifier.measure(this, wrapped, l));
        // Constraints are set first so the modifier measures under them, and the result is stored
        // before onMeasured runs.
        this.onMeasured();
        return this;
    }

    @Override
    public final void ensureLookaheadDelegate() {
        ModifierLookahead delegate = this.lookaheadDelegate;
        if (delegate != null) {
            return;
        }
        this.lookaheadDelegate = new ModifierLookahead(this);
    }

    @Override
    public final LookaheadDelegate getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public final ChainNode getTail() {
        MeasuringModifier modifier = this.modifierNode;
        ChainNode node = ((ChainNode) modifier).node;
        return node;
    }

    @Override
    public final void drawContent(DrawCanvas canvas, DrawLayer layer) {
        LayoutCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        wrapped.draw(canvas, layer);
        if (OwnerLookup.requireOwner(this.layoutNode).getShowLayoutBounds()) {
            this.drawBorder(canvas, DEBUG_PAINT);
        }
    }

    @Override
    public final void placeAt(long l, float f, LayerConfig layerConfig) {
        this.placeSelf(l, f, layerConfig);
        // Shallow placement only updates this coordinator's own position and skips onPlaced and
        // the placed mark.
        if (this.shallowPlacing) {
            return;
        }
        this.onPlaced();
        getLayoutState().markPlaced();
        this.wrapped.getClass();
    }

    public final void setModifierNode(MeasuringModifier modifier) {
        MeasuringModifier current = this.modifierNode;
        boolean same = modifier.equals(current);
        // An equal modifier is always accepted; a different one with bit 0x200 is reported through
        // NodeErrors.unsupportedNode and not stored.
        if (!same && (((ChainNode) modifier).node.kindSet & 0x200) != 0) {
            NodeErrors.unsupportedNode();
            return;
        }
        this.modifierNode = modifier;
    }
}
