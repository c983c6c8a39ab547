/*
 * Holds a first and a last layout id, and subclasses implement onLayoutIdsChanged.
 */
package unnamed;

public abstract class LayoutIdHolder {
    public int firstLayoutId;
    public int lastLayoutId;

    public abstract void onLayoutIdsChanged();
}
