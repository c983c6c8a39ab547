/*
 * Home screen click listener whose kind picks the action, and other kinds do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talverex.shouyun.HomeActivity;
import com.talverex.shouyun.QRScannerActivity;

/** kind 0: opens the scanner; kind 1: retries loading home. */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public HomeClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The scanned text comes back through scanLauncher's callback, not here.
                activity.scanLauncher.launch(new Intent(activity, QRScannerActivity.class));
                return;
            case 1:
                activity.loadHome();
        }
    }
}
