/*
 * Adds a small activity-result registry. Each registered launcher gets the next index, and that
 * index comes back as the request code in onActivityResult. There the launcher's contract parses
 * the result and its callback receives the parsed value.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.function.Consumer;

public class CompatActivity extends AppCompatActivity {
    // A launcher's request code is its index here.
    public final ArrayList<ResultLauncher> launchers = new ArrayList<>();

    public ResultLauncher registerForResult(Consumer callback, ResultContract contract) {
        // Reading size() before the add gives the indices 0, 1, 2 and so on.
        ResultLauncher launcher = new ResultLauncher(this, launchers.size(), callback, contract);
        launchers.add(launcher);
        return launcher;
    }

    public OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes past the list skip dispatch, so with two launchers, code 2 is ignored.
        if (requestCode >= launchers.size()) return;
        ResultLauncher launcher = launchers.get(requestCode);
        launcher.callback.accept(launcher.contract.parseResult(resultCode, data));
    }
}
