/*
 * Kind 11 treats Wi-Fi or cellular as online and calls loadHome when that matches the error
 * layout's visibility. That happens when the device is online while the error shows, or offline
 * while it is hidden. Kind 20 hides the back button once.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.talverex.shouyun.HomeActivity;

/** kind 11: every 3 s, loadHome when the network no longer matches what shows; kind 20: hide back. */
public class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        HomeActivity activity = (HomeActivity) target;
        switch (kind) {
            case 11:
                ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
                // No active network gives null capabilities, which count as offline.
                boolean online = caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
                if (online == (activity.errorLayout.getVisibility() == View.VISIBLE)) activity.loadHome();
                // The check reschedules itself on every run, loadHome or not, so one post starts a
                // loop that repeats every 3 s.
                activity.handler.postDelayed(this, 3000);
                break;
            case 20:
                activity.backButton.setVisibility(View.GONE);
        }
    }
}
