package unnamed;

/** Owns a tree of layout nodes. */
public class NodeOwner {
    public boolean showLayoutBounds;

    public boolean updateRequested;

    public void requestUpdate() {
        updateRequested = true;
    }

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }
}
