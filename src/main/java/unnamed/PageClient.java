/*
 * onPageFinished reuses doUpdateVisitedHistory with isReload false, so both events go through one
 * switch. Only kind 2 acts, passing the URL to HomeActivity.updateControls; every other kind
 * ignores both events.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talverex.shouyun.HomeActivity;

/** kind 2: the buttons follow the URL, on loads and history updates. */
public final class PageClient extends WebViewClient {
    public final HomeActivity activity;
    public final int kind;

    public PageClient(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        doUpdateVisitedHistory(view, url, false);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        switch (kind) {
            case 2:
                HomeActivity.updateControls(activity, url);
        }
    }
}
