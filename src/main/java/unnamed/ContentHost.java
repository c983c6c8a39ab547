/*
 * Shows a ComposableBlock by setting its view as the activity's content.
 */
package unnamed;

import android.app.Activity;

public final class ContentHost {
    public static void setContent(Activity activity, ComposableBlock block) {
        activity.setContentView(block.content);
    }
}
