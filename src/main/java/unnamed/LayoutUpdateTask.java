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

    /**
     * Copies both ids onto the target and notifies it once, only when at least one id actually
     * changed.
     */
    @Override
    public final void run() {
        int n;
        LayoutIdHolder target = this.target;
        int changed = 0;
        if (target.firstLayoutId != (n = this.firstLayoutId)) {
            target.firstLayoutId = n;
            changed = 1;
        }
        if (target.lastLayoutId != (n = this.lastLayoutId)) {
            target.lastLayoutId = n;
            changed = 1;
        }
        if (changed != 0) {
            target.onLayoutIdsChanged();
        }
    }
}
