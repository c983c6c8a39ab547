/*
 * launch turns the input into an Intent through the contract and starts it for a result under
 * requestCode. The answer arrives at the activity's onActivityResult; callback is only stored
 * here.
 */
package unnamed;

import android.app.Activity;

import java.util.function.Consumer;

public final class ResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final Consumer callback;
    public final ResultContract contract;

    public ResultLauncher(Activity activity, int requestCode, Consumer callback, ResultContract contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
        this.contract = contract;
    }

    public void launch(Object input) {
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }
}
