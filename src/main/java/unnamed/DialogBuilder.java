/*
 * AlertDialog builder that applies its DialogParams in create, so params set any time before
 * create take effect.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        // These calls override any earlier setTitle or similar calls made on this builder.
        setTitle(params.title).setMessage(params.message).setCancelable(params.cancelable)
                .setPositiveButton(params.positiveText, params.positiveListener);
        return super.create();
    }
}
