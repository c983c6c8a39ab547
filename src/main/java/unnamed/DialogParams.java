/*
 * Values DialogBuilder applies at create, and dialogs are cancelable unless cancelable is set to
 * false.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
}
