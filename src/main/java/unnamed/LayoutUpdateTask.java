/*
 * Copies a pair of layout ids into a target when run and notifies the target only if anything
 * changed.
 */
package unnamed;

public final class LayoutUpdateTask
        implements Runnable {
    public final LayoutIdHolder target;
    public final int firstLayoutId;
    public final int lastLayoutId;

    public LayoutUpdateTask(LayoutIdHolder target, int firstLayoutId, int lastLayoutId) {
        this.target = target;
        this.firstLayoutId = firstLayoutId;
        this.lastLayoutId = lastLayoutId;
    }

    @Override
    public final void run() {
        LayoutIdHolder target = this.target;
        boolean changed = false;
        if (target.firstLayoutId != this.firstLayoutId) {
            target.firstLayoutId = this.firstLayoutId;
            changed = true;
        }
        if (target.lastLayoutId != this.lastLayoutId) {
            target.lastLayoutId = this.lastLayoutId;
            changed = true;
        }
        // Both ids are written before a single onLayoutIdsChanged call, so changing both fires it
        // once and a run that changes nothing fires nothing.
        if (changed) {
            target.onLayoutIdsChanged();
        }
    }
}
