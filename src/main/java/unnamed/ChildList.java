package unnamed;

/** The children of a layout node. */
public class ChildList {
    public final ObjectVector items = new ObjectVector(new Object[16]);
}
