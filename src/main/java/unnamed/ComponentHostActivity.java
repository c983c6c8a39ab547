/*
 * Runs a one-shot hook once any permission request is answered, whatever its request code.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public class ComponentHostActivity extends ComponentActivity {
    // Run once the pending permission request is answered.
    public Runnable permissionsAnswered;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Runnable r = permissionsAnswered;
        // Cleared before running, so the hook fires once and may set a new one.
        permissionsAnswered = null;
        if (r != null) r.run();
    }
}
