/*
 * Robolectric tests of the layout-node modifier chain. They cover focus-state lookup through
 * delegates, descendants and ancestors; layer invalidation of attached nodes; measuring, alignment
 * lines, drawing and placing through a LayoutModifierNode; and refusal of one node kind. The
 * helper layout() wires a chain by hand. Each given node gets its child, its parent, the tail's
 * coordinator and the kinds of everything after it, ending at a Leaf-backed tail, and can be hung
 * under a parent node. Leaf always measures 10 by 20 and counts draws, and Pad adds 2 to both
 * sizes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NodesTest {
    /**
     * Pad reports this line at 5; a freshly made AlignmentLine stands for a line nothing reports.
     */
    static final AlignmentLine LINE = new AlignmentLine();

    static class Leaf extends LayoutCoordinator {
        int drawn;

        Leaf(LayoutTreeNode node) {
            super(node);
        }

        public MeasuredNode measure(long c) {
            // Stores a fixed 10 by 20 result with no alignment lines and returns itself as the
            // measured node.
            setMeasureResult(new LayoutState(10, 20, Map.of()));
            return this;
        }

        public int getAlignmentLinePosition(AlignmentLine line) { return 0; }
        public void placeAt(long p, float z, LayerConfig c) { }
        public void ensureLookaheadDelegate() { }
        public LookaheadDelegate getLookaheadDelegate() { return null; }
        public ChainNode getTail() { return null; }
        public void drawContent(DrawCanvas c, DrawLayer l) { drawn++; }
    }

    // Grows the wrapped size by 2 and puts LINE at 5.
    static class Pad extends ChainNode implements MeasuringModifier {
        public LayoutState measure(LayoutCoordinator scope, LayoutCoordinator wrapped, long c) {
            // Measures the wrapped coordinator first and reads back its stored result, so 10 by 20
            // becomes 12 by 22.
            LayoutState inner = ((LayoutCoordinator) wrapped.measure(c)).measureResult;
            return new LayoutState(inner.width + 2, inner.height + 2, Map.of(LINE, 5));
        }
    }

    // An attached layout node under parent: its chain is nodes, then its tail.
    static LayoutTreeNode layout(LayoutTreeNode parent, ChainNode... nodes) {
        LayoutTreeNode l = new LayoutTreeNode();
        // Starts at the node list's tail, gives it a Leaf coordinator, then links the given nodes
        // back to front so head ends up as nodes[0].
        ChainNode next = l.nodes.tail;
        next.coordinator = new Leaf(l);
        next.attached = true;
        for (int i = nodes.length - 1; i >= 0; i--) {
            ChainNode n = nodes[i];
            n.child = next;
            next.parent = n;
            // childKindSet gathers every kind bit from this node down to the tail.
            n.childKindSet = n.kindSet | next.childKindSet;
            // All nodes of one layout node share the tail's coordinator.
            n.coordinator = next.coordinator;
            n.attached = true;
            next = n;
        }
        l.nodes.head = next;
        if (parent != null) {
            l.parent = parent;
            parent.children.items.add(l);
        }
        return l;
    }

    static FocusTarget target(FocusState state) {
        FocusTarget t = new FocusTarget();
        t.focusState = state;
        return t;
    }

    @Test
    public void focusStateFoundThroughDelegates() {
        FocusParent p = new FocusParent();
        DelegatingNode d = new DelegatingNode();
        ChainNode[] delegates = {p, target(FocusState.Active), target(FocusState.Inactive)};
        // Links the delegates into d's delegate list back to front so p comes first, points each
        // back to d, and merges their kinds into d's kindSet.
        for (int i = 2; i >= 0; i--) {
            delegates[i].node = d;
            delegates[i].child = d.delegate;
            d.delegate = delegates[i];
            d.kindSet |= delegates[i].kindSet;
        }
        layout(null, d);
        // The Active target, the first delegate after p, is the answer.
        assertEquals(FocusState.Active, FocusTraversalUtils.findFocusState(p));
    }

    @Test
    public void focusStateSearchesDescendantsElseInactive() {
        FocusParent p = new FocusParent();
        // root holds p. One child layout holds an Inactive target, and another, empty child has
        // its own child holding an ActiveParent target. The result is that deeper ActiveParent
        // state; once it too is Inactive, Inactive comes back. A FocusParent linked into no layout
        // throws.
        LayoutTreeNode root = layout(null, p);
        layout(root, target(FocusState.Inactive));
        FocusTarget second = target(FocusState.ActiveParent);
        layout(layout(root), second);
        assertEquals(FocusState.ActiveParent, FocusTraversalUtils.findFocusState(p));
        second.focusState = FocusState.Inactive;
        assertEquals(FocusState.Inactive, FocusTraversalUtils.findFocusState(p));
        assertEquals("visitChildren called on an unattached node", assertThrows(IllegalStateException.class,
                () -> FocusTraversalUtils.findFocusState(new FocusParent())).getMessage());
    }

    @Test
    public void focusEventWalksParentLayoutNodes() {
        FocusTarget t = new FocusTarget();
        // t's layout sits two levels below the layout holding a FocusParent, and dispatching from
        // t throws the wrong-node error.
        layout(layout(layout(null, new FocusParent())), t);
        assertEquals("onFocusEvent called on wrong node", assertThrows(IllegalStateException.class,
                () -> FocusTraversalUtils.dispatchFocusEvent(t)).getMessage());
        // A nearer focus target ends the walk quietly.
        FocusTarget u = new FocusTarget();
        layout(layout(null, new FocusParent(), new FocusTarget()), u);
        FocusTraversalUtils.dispatchFocusEvent(u);
        // A target in no layout throws the unattached error from the ancestor walk.
        assertEquals("visitAncestors called on an unattached node", assertThrows(IllegalStateException.class,
                () -> FocusTraversalUtils.dispatchFocusEvent(new FocusTarget())).getMessage());
    }

    @Test
    public void invalidatesAttachedNodesOnly() {
        ChainNode n = new ChainNode();
        LayoutCoordinator c = layout(null, n).nodes.tail.coordinator;
        // Only the node's attached flag changes between the two calls; the coordinator's
        // layerInvalidated flag shows whether invalidation happened.
        n.attached = false;
        ModifierUtils.invalidateIfAttached(n);
        assertFalse(c.layerInvalidated);
        n.attached = true;
        ModifierUtils.invalidateIfAttached(n);
        assertTrue(c.layerInvalidated);
    }

    static LayoutModifierNode padded(LayoutTreeNode l, Pad pad) {
        LayoutModifierNode m = new LayoutModifierNode(l, pad);
        // Swaps in a fresh Leaf as the wrapped coordinator before measuring with constraints 7.
        m.wrapped = new Leaf(l);
        m.measure(7);
        return m;
    }

    @Test
    public void measuresThroughModifierAndAnswersLines() {
        LayoutTreeNode l = new LayoutTreeNode();
        LayoutModifierNode m = padded(l, new Pad());
        assertEquals(7, m.constraints);
        // Width 10 from Leaf plus 2 from Pad gives 12; a line nothing reported gives
        // Integer.MIN_VALUE.
        assertEquals(12, m.measureResult.width);
        assertEquals(5, m.getAlignmentLinePosition(LINE));
        assertEquals(Integer.MIN_VALUE, m.getAlignmentLinePosition(new AlignmentLine()));
        // Under a lookahead root only the lookahead delegate's map answers.
        l.lookaheadRoot = l;
        m = padded(l, new Pad());
        // LINE, although Pad reports it at 5, now gives Integer.MIN_VALUE until 3 is put into the
        // delegate's map.
        assertEquals(Integer.MIN_VALUE, m.getAlignmentLinePosition(LINE));
        m.lookaheadDelegate.alignmentLines.put(LINE, 3);
        assertEquals(3, m.getAlignmentLinePosition(LINE));
    }

    @Test
    public void drawsBorderOnlyWhenOwnerShowsLayoutBounds() {
        LayoutTreeNode l = new LayoutTreeNode();
        l.owner = new NodeOwner();
        LayoutModifierNode m = padded(l, new Pad());
        List<String> rects = new ArrayList<>();
        // A Canvas subclass records each drawRect's right and bottom edges, paint style and color
        // in hex.
        DrawCanvas canvas = new DrawCanvas(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                rects.add(right + "," + bottom + "," + paint.getStyle() + "," + Integer.toHexString(paint.getColor()));
            }
        });
        // The first draw records no rectangle. With showLayoutBounds on, the border is a stroke of
        // color ff0000ff ending at 11.5 by 21.5, half a unit inside the 12 by 22 size. The wrapped
        // Leaf draws on both passes.
        m.draw(canvas, null);
        assertEquals(List.of(), rects);
        l.owner.showLayoutBounds = true;
        m.draw(canvas, null);
        assertEquals(List.of("11.5,21.5,STROKE,ff0000ff"), rects);
        assertEquals(2, ((Leaf) m.wrapped).drawn);
    }

    @Test
    public void shallowPlacingSkipsCallbacks() {
        LayoutModifierNode m = padded(new LayoutTreeNode(), new Pad());
        // With shallowPlacing on, placeAt stores the position but leaves the layout state
        // unplaced; with it off, the same call marks it placed.
        m.shallowPlacing = true;
        m.placeAt(9, 1f, null);
        assertEquals(9, m.position);
        assertFalse(m.getLayoutState().placed);
        m.shallowPlacing = false;
        m.placeAt(9, 1f, null);
        assertTrue(m.getLayoutState().placed);
    }

    @Test
    public void refusesKind0x200() {
        LayoutTreeNode l = new LayoutTreeNode();
        Pad pad = new Pad();
        Pad refused = new Pad();
        // Kind bit 0x200 is refused by both the constructor and setModifierNode, and a refused set
        // leaves the current modifier node in place.
        refused.kindSet = 0x200;
        assertThrows(UnsupportedOperationException.class, () -> new LayoutModifierNode(l, refused));
        LayoutModifierNode m = new LayoutModifierNode(l, pad);
        assertThrows(UnsupportedOperationException.class, () -> m.setModifierNode(refused));
        assertSame(pad, m.modifierNode);
    }
}
