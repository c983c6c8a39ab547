package unnamed;

import android.view.View;

// key and tracked are Compose bookkeeping that plain views do without.
public final class ComposableBlock {
    public final View content;

    public ComposableBlock(int key, boolean tracked, View content) {
        this.content = content;
    }
}
