/*
 * Window insets listener whose kind picks how the insets change the view. The insets are always
 * returned as given, so they pass on unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** kind 7: status bar height; kind 28: padding by the system bars. */
public class InsetsHandler implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 7:
                // The height is set to the status bar's top inset, such as 24 px, and
                // requestLayout is needed because changing LayoutParams alone doesn't lay the view
                // out again.
                view.getLayoutParams().height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
                view.requestLayout();
                break;
            case 28:
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // This padding replaces any earlier padding on all four sides.
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return insets;
    }
}
