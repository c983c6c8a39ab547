package unnamed;

/** Owns a tree of layout nodes. */
public class NodeOwner {
    public boolean showLayoutBounds;

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }
}
