/*
 * Handles the two home-screen activity results. A scanned QR text is passed to the page's
 * onScanResult function. A picked file goes to the WebView's pending file chooser callback, which
 * is then cleared.
 */
package unnamed;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;

import com.talverex.shouyun.HomeActivity;

import org.json.JSONObject;

import java.util.function.Consumer;

/** kind 0: the scanned code to the page; kind 1: the chosen file to filePathCallback. */
public final class HomeResultCallback implements Consumer<Instrumentation.ActivityResult> {
    public final HomeActivity activity;
    public final int kind;

    public HomeResultCallback(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Instrumentation.ActivityResult result) {
        switch (kind) {
            case 0:
                // A cancelled scan sends nothing to the page.
                if (result.getResultCode() != Activity.RESULT_OK) return;
                String code = result.getResultData().getStringExtra(CameraSession.EXTRA_CODE);
                // JSONObject.quote escapes the text into a JavaScript string literal, so a"b
                // becomes "a\"b".
                activity.webView.evaluateJavascript("onScanResult(" + JSONObject.quote(code) + ")", null);
                return;
            case 1:
                // With no pending chooser there is nothing to answer.
                if (activity.filePathCallback == null) return;
                // As FileChooserParams.parseResult, which needs a WebView provider.
                Intent data = result.getResultData();
                // Any result other than OK with a data URI answers null, which tells the page no
                // file was picked.
                boolean ok = result.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null;
                activity.filePathCallback.onReceiveValue(ok ? new Uri[] {data.getData()} : null);
                // Cleared so HomeChromeClient does not answer this callback again on the next
                // chooser.
                activity.filePathCallback = null;
        }
    }
}
