/*
 * Exercises MultiStore, whose constructors give it different roles. It can be an encoder registry
 * chosen by kind, a stack of layout tree nodes, a buffer of camera frames, a front end to a
 * ModelStore, or a change tracker with a parent. The roles reuse the same fields, previous, cache
 * and lock, which each test reads directly after building through one constructor.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayDeque;
import java.util.Map;
import org.junit.Test;

public class MultiStoreTest {
    @Test
    public void bindingDropsTypeFromOtherMap() {
        ValueEncoder e = (v, c) -> {};
        // Kinds 5 and 6 behave alike: binding a type stores the encoder in cache and removes that
        // type from previous. They differ only in the lock handler, missing-encoder for 5 and
        // throwing for 6.
        for (int kind : new int[] {5, 6}) {
            MultiStore r = new MultiStore(kind);
            ((Map) r.previous).put(String.class, e);
            assertSame(r, r.putBinding(String.class, e));
            assertSame(e, ((Map) r.cache).get(String.class));
            assertTrue(((Map) r.previous).isEmpty());
        }
        assertSame(MissingEncoderHandler.INSTANCE, new MultiStore(5).lock);
        assertSame(ThrowingHandler.INSTANCE, new MultiStore(6).lock);
    }

    @Test
    public void nodeStackClearsRootChildren() {
        TreeNode root = new TreeNode(), a = new TreeNode(), b = new TreeNode();
        NodeOwner owner = new NodeOwner();
        for (TreeNode c : new TreeNode[] {a, b}) {
            c.parent = root;
            c.owner = owner;
            root.children.items.add(c);
        }
        // Popping an empty stack throws. After push a, push b and pop, previous is a. clear resets
        // previous to root and detaches root's children: the list is emptied and each child's
        // parent and owner are nulled.
        MultiStore s = new MultiStore(root);
        assertEquals("empty stack", assertThrows(IllegalStateException.class, s::pop).getMessage());
        s.push(a);
        s.push(b);
        s.pop();
        assertSame(a, s.previous);
        s.clear();
        assertSame(root, s.previous);
        assertEquals(0, root.children.items.size);
        assertNull(a.parent);
        assertNull(b.owner);
        // The first call runs while root's owner is null and must not fail; only after the owner
        // is set is its flag checked.
        s.requestOwnerUpdate();
        root.owner = owner;
        s.requestOwnerUpdate();
        assertTrue(owner.updateRequested);
    }

    /**
     * Builds a frame with the given focus and exposure states, converged white balance and
     * timestamp i; closing it sets closed[i].
     */
    static Frame frame(FocusState focus, ExposureState exposure, boolean[] closed, int i) {
        CaptureResultData r = new CaptureResultData() {
            public Tags getTags() { return null; }
            public long getTimestamp() { return i; }
            public FocusState getFocusState() { return focus; }
            public ExposureState getExposureState() { return exposure; }
            public WhiteBalanceState getWhiteBalanceState() { return WhiteBalanceState.CONVERGED; }
        };
        return new Frame() {
            public FrameInfo getInfo() { return new CaptureFrameInfo(r); }
            public void close() { closed[i] = true; }
        };
    }

    @Test
    public void frameBufferKeepsThreeSettledFrames() {
        boolean[] closed = new boolean[7];
        // Three frames are closed at once on enqueue: frame 0 with searching exposure, frame 1
        // with Active focus, and frame 6, whose info is a DelegatingSource over null.
        MultiStore s = new MultiStore(new FrameListener() {});
        s.enqueue(frame(FocusState.PASSIVE_FOCUSED, ExposureState.SEARCHING, closed, 0));
        s.enqueue(frame(FocusState.Active, ExposureState.CONVERGED, closed, 1));
        s.enqueue(new Frame() {
            public FrameInfo getInfo() { return new DelegatingSource(null); }
            public void close() { closed[6] = true; }
        });
        assertTrue(closed[0] && closed[1] && closed[6]);
        // Frames 2 to 5 alternate locked and passive focus with converged exposure, and all are
        // kept until the fourth arrives. Then the oldest, 2, is closed, leaving 3, 4 and 5. The
        // deque's first element is the newest, 5, and removeOldest returns 3.
        for (int i = 2; i < 6; i++) {
            s.enqueue(frame(i % 2 == 0 ? FocusState.LOCKED_FOCUSED : FocusState.PASSIVE_FOCUSED, ExposureState.CONVERGED, closed, i));
        }
        assertTrue(closed[2]);
        assertFalse(closed[3] || closed[4] || closed[5]);
        ArrayDeque q = (ArrayDeque) s.cache;
        assertEquals(5, ((Frame) q.getFirst()).getInfo().getTimestamp());
        assertEquals(3, ((Frame) s.removeOldest()).getInfo().getTimestamp());
    }

    static class Named implements Model {
        String name;
        boolean cleared;

        public void clear() { cleared = true; }
    }

    static class Other extends Named {}

    @Test
    public void modelStoreReplacesModelOfOtherType() {
        // The factory builds Other for Other.class and Named otherwise, naming it from the
        // MODEL_KEY extra; it fails the test if create without extras is ever called.
        ModelStore store = new ModelStore();
        BaseExtras base = new BaseExtras();
        MultiStore s = new MultiStore(store, new ModelFactory() {
            public Model create(Class type) { throw new AssertionError(); }
            public Model createWithExtras(Class type, ExtrasMap extras) {
                Named m = type == Other.class ? new Other() : new Named();
                m.name = (String) extras.entries.get(ExtraKey.MODEL_KEY);
                return m;
            }
        }, base);
        // The first call creates a model and stores it under key n without writing into base
        // extras; a second Named request returns that same model.
        Named created = (Named) s.getOrCreate(new TypeKey(Named.class), "n");
        assertEquals("n", created.name);
        assertTrue(base.entries.isEmpty());
        assertSame(created, s.getOrCreate(new TypeKey(Named.class), "n"));
        // Asking for Other under the same key clears the Named model and replaces it in the store.
        // A later Named request then returns that Other, which is a Named subclass.
        Model other = s.getOrCreate(new TypeKey(Other.class), "n");
        assertTrue(created.cleared);
        assertSame(other, store.models.get("n"));
        assertSame(other, s.getOrCreate(new TypeKey(Named.class), "n"));
    }

    @Test
    public void stateChangedWhenValueOrParentChanged() {
        // The child reports a change when its own value or its parent's differs from the start.
        // With the parent restored to a but the child at 2 it still reports one, while the parent
        // alone reports none.
        StateValue ps = new StateValue("a"), cs = new StateValue(1);
        MultiStore parent = new MultiStore(ps, null), child = new MultiStore(cs, parent);
        assertFalse(child.hasChanged());
        ps.value = "b";
        assertTrue(child.hasChanged());
        ps.value = "a";
        cs.value = 2;
        assertTrue(child.hasChanged());
        assertFalse(parent.hasChanged());
    }
}
