/*
 * Static pass-through that sets, via WindowCompat, whether a window's decor fits system windows.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

public abstract class WindowSupport {
    public static void setFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}
