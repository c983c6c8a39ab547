package unnamed;

/** The children of a layout node. */
public class ChildList {
    public final ObjectVector items = new ObjectVector(new Object[16]);
    public Callback changeCallback;

    public ChildList(Callback changeCallback) {
        this.changeCallback = changeCallback;
    }
}
