/*
 * Dialog button listener that finishes its activity on a click.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

// Kind 3, the only one used: closes the activity.
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DialogActionListener(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so every button this listener is set on closes the screen.
        activity.finish();
    }
}
