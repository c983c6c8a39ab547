/*
 * Chrome client for the home WebView. File chooser requests go out through the activity's
 * launcher, and the chosen file comes back through filePathCallback. Geolocation prompts are
 * granted.
 */
package unnamed;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talverex.shouyun.HomeActivity;

/** File chooser through permissionLauncher; geolocation allowed. */
public final class HomeChromeClient extends WebChromeClient {
    public final HomeActivity activity;

    public HomeChromeClient(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // Any earlier chooser request is answered with null first, so the page isn't left waiting
        // on it.
        if (activity.filePathCallback != null) activity.filePathCallback.onReceiveValue(null);
        activity.filePathCallback = callback;
        activity.permissionLauncher.launch(params.createIntent());
        // Returning true tells WebView the callback will be answered later.
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants every origin without retaining the choice, so it is asked again next time.
        callback.invoke(origin, true, false);
    }
}
