package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** kind 7: status bar height. */
public final class InsetsHandler implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 7:
                view.getLayoutParams().height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
                view.requestLayout();
        }
        return insets;
    }
}
