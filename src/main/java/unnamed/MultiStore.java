/*
 * Packs several unrelated stores into one class: the constructor picks a kind, and the fields
 * cache, previous and lock play a different role for each kind. Kinds 5 and 6 hold
 * class-to-encoder hash maps, kind 4 a locked queue of at most three capture frames, kind 3 a
 * named model store with its factory and extras, kind 2 a stack of saved values over a tree root,
 * and kind 0 a state value linked to a parent. Each method casts the fields for one kind, so call
 * it only on an instance of that kind.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class MultiStore implements EncoderRegistry {
    /**
     * Fixed at construction; putBinding branches on it, and the other methods assume the matching
     * kind.
     */
    public final int kind;
    public Object cache;
    public Object previous;
    public Object lock;

    public MultiStore(int n) {
        kind = n;
        // Kinds 5 and 6 differ only in the lock value taken from DefaultEncoders; any other number
        // gets three weak maps.
        switch (n) {
            case 5:
                cache = new HashMap<>();
                previous = new HashMap<>();
                lock = DefaultEncoders.PRIMARY;
                return;
            case 6:
                cache = new HashMap<>();
                previous = new HashMap<>();
                lock = DefaultEncoders.SECONDARY;
                return;
            default:
                cache = new WeakHashMap<>();
                previous = new WeakHashMap<>();
                lock = new WeakHashMap<>();
                return;
        }
    }

    @Override
    public EncoderRegistry putBinding(Class clazz, ValueEncoder encoder) {
        switch (kind) {
            case 5:
                {
                    ((HashMap) this.cache).put(clazz, encoder);
                    ((HashMap) this.previous).remove(clazz);
                    return this;
                }
            default:
                {
                    ((HashMap) this.cache).put(clazz, encoder);
                    ((HashMap) this.previous).remove(clazz);
                    return this;
                }
        }
    }

    // Drops the saved stack and removes all children of the root node, last first.
    public void clear() {
        ((ArrayList) cache).clear();
        // Resets the saved value to the root, so the next push records the root again.
        previous = this.lock;
        TreeNode root = (TreeNode) this.lock;
        ChildList children = root.children;
        // Walks from the last index down: with three children it removes indices 2, 1 and 0, then
        // i reaches -1 and the loop stops; items is re-read each round and the final value is the
        // one cleared.
        int i = children.items.size - 1;
        ObjectVector items;
        while (true) {
            items = children.items;
            if (-1 >= i) {
                break;
            }
            root.removeChild((TreeNode) items.content[i]);
            i--;
        }
        items.clear();
        // The change callback fires once, after every child has been removed.
        children.changeCallback.invoke();
    }

    public Object removeOldest() {
        // Locks on the same object as enqueue; Java monitors are reentrant, so enqueue can call
        // this while already holding the lock.
        synchronized (lock) {
            // enqueue adds at the front, so the last element is the oldest; an empty deque throws
            // NoSuchElementException.
            return ((ArrayDeque) cache).removeLast();
        }
    }

    public void push(Object current) {
        ((ArrayList) cache).add(this.previous);
        this.previous = current;
    }

    // Keeps only frames whose focus, exposure and white balance have settled, at most three at a time.
    public void enqueue(Frame frame) {
        try {
            FrameInfo info = frame.getInfo();
            boolean isCapture = info instanceof CaptureFrameInfo;
            Object evicted = null;
            CaptureResultData result;
            if (isCapture) {
                result = ((CaptureFrameInfo) info).result;
            } else {
                result = null;
            }
            // Frames without a capture result, with focus neither locked nor passive, or with
            // exposure or white balance not converged are closed and dropped.
            if (result == null || result.getFocusState() != FocusState.LOCKED_FOCUSED && result.getFocusState() != FocusState.PASSIVE_FOCUSED
                    || (result.getExposureState() != ExposureState.CONVERGED || result.getWhiteBalanceState() != WhiteBalanceState.CONVERGED)) {
                frame.close();
                return;
            }
            synchronized (lock) {
                // With three frames queued, the oldest is removed before the new one goes in, so
                // four arrivals leave the last three.
                if (((ArrayDeque) cache).size() >= 3) {
                    evicted = removeOldest();
                }
                ((ArrayDeque) cache).addFirst(frame);
            }
            // The evicted frame is closed outside the lock, and only when a listener was given.
            if (this.previous != null && evicted != null) {
                ((Frame) evicted).close();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword only lets the compiler see that the
            // path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Returns the stored model when it already has the requested type, otherwise creates and stores a new one.
    public Model getOrCreate(TypeKey key, String name) {
        ModelStore store = (ModelStore) this.cache;
        LinkedHashMap models = store.models;
        Model existing = (Model) models.get(name);
        Class clazz = key.type;
        Map arities = TypeKey.FUNCTION_ARITIES;
        Integer arity = (Integer) arities.get(clazz);
        // A type listed in FUNCTION_ARITIES is checked by arity, otherwise a primitive class is
        // checked through its boxed type; a missing entry is null and fails isInstance, so a model
        // is created.
        if (arity != null ? FunctionTypes.isFunctionOfArity(arity.intValue(), existing) : (clazz.isPrimitive() ? ClassMapping.boxedType(ClassRefs.of(clazz)) : clazz).isInstance(existing)) {
            return existing;
        }
        // The new model's extras copy the base extras and add the model key set to name.
        ExtrasMap extras = new ExtrasMap((BaseExtras) lock);
        extras.entries.put(ExtraKey.MODEL_KEY, name);
        ModelFactory factory = (ModelFactory) this.previous;
        Model created;
        // An AbstractMethodError means the factory does not implement createWithExtras; the call
        // is tried a second time, then create(clazz) is used without extras.
        try {
            created = factory.createWithExtras(clazz, extras);
        } catch (AbstractMethodError abstractMethodError) {
            try {
                created = factory.createWithExtras(clazz, extras);
            } catch (AbstractMethodError abstractMethodError2) {
                created = factory.create(clazz);
            }
        }
        // A model already stored under the same name is replaced and then cleared.
        Model replaced = (Model) models.put(name, created);
        if (replaced != null) {
            replaced.clear();
        }
        return created;
    }

    public boolean hasChanged() {
        // Compares by reference with the value captured at construction, so an equal but distinct
        // object counts as a change; when the value is unchanged, the parent decides, and with no
        // parent the answer is false.
        if (((ValueHolder) cache).getValue() == lock) {
            MultiStore parent = (MultiStore) this.previous;
            if (parent == null || !parent.hasChanged()) {
                return false;
            }
        }
        return true;
    }

    public void requestOwnerUpdate() {
        NodeOwner owner = ((TreeNode) lock).owner;
        if (owner != null) {
            owner.requestUpdate();
        }
    }

    public void pop() {
        ArrayList stack = (ArrayList) this.cache;
        // Popping an empty stack fails; throw null only runs if StateErrors.fail returns.
        if (stack.isEmpty()) {
            StateErrors.fail("empty stack");
            throw null;
        }
        previous = stack.remove(stack.size() - 1);
    }

    public MultiStore(ModelStore store, ModelFactory factory, BaseExtras extras) {
        kind = 3;
        this.cache = store;
        this.previous = factory;
        this.lock = extras;
    }

    /**
     * Only the kind is set; cache, previous and lock stay null.
     */
    public MultiStore(int n, boolean flag) {
        kind = n;
    }

    public MultiStore(FrameListener listener) {
        kind = 4;
        lock = new Object();
        // The capacity of three matches the limit that enqueue enforces.
        cache = new ArrayDeque<>(3);
        this.previous = listener;
    }

    public MultiStore(StateValue state, MultiStore multiStore) {
        kind = 0;
        this.cache = state;
        this.previous = multiStore;
        // initialValue is captured once here, for hasChanged to compare against.
        this.lock = state.initialValue;
    }

    public MultiStore(TreeNode root) {
        kind = 2;
        this.lock = root;
        cache = new ArrayList<>();
        // previous starts at the root, so the first push saves the root.
        previous = root;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
