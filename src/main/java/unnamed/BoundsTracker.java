package unnamed;

import android.view.View;

/** Buffers the two corner halves ViewProperty kinds 0 and 1 set, and how many of each arrived. */
public final class BoundsTracker {
    public final View view;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int topLeftCount;
    public int bottomRightCount;

    public BoundsTracker(View view) {
        this.view = view;
    }
}
