/*
 * A shared Handler that posts work onto the main thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainDispatcherHolder {
    public static final Handler dispatcher = new Handler(Looper.getMainLooper());
}
