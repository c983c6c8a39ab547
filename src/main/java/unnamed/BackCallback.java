package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.talverex.shouyun.HomeActivity;

/** System back: a page back in the WebView when it can, else leaves the screen. */
public final class BackCallback extends OnBackPressedCallback {
    public final HomeActivity activity;

    public BackCallback(HomeActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.webView.canGoBack()) activity.webView.goBack();
        else activity.finish();
    }
}
