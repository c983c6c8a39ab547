/*
 * Picks its action by kind: kind 4 finishes the target activity, and any other kind does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Kind 4 needs target to be an Activity, because of the cast below.
            case 4:
                ((Activity) target).finish();
        }
    }
}
