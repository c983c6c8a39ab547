/*
 * Runs one deferred action chosen by mode against subject, so a single Runnable type can be posted
 * for several unrelated jobs. The subject must have the type its mode expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputLayout;

public final class DeferredActionRunner
        implements Runnable {
    public final int mode;
    public final Object subject;

    public DeferredActionRunner(int mode, Object subject) {
        this.mode = mode;
        this.subject = subject;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object subject = this.subject;
        switch (mode) {
            // Any mode other than 0 to 4 treats subject as Resumable.
            default: {
                ((Resumable) subject).resume();
                return;
            }
            case 4: {
                View view = (View) subject;
                InputMethodManager inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
                // Asks for the keyboard without an explicit user request.
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 3: {
                TextInputLayout textInputLayout = (TextInputLayout) subject;
                // Asks the text field inside the layout to lay itself out again; getEditText()
                // must not return null here.
                textInputLayout.getEditText().requestLayout();
                return;
            }
            case 2: {
                PendingAction action = (PendingAction) subject;
                action.perform();
                return;
            }
            case 1: {
                UpdateTarget.update((UpdateTarget) subject);
                return;
            }
            case 0: {
                RefreshTarget target = (RefreshTarget) subject;
                // The target is passed to its own refresh method as the argument.
                target.refresh(target);
                return;
            }
        }
    }
}
