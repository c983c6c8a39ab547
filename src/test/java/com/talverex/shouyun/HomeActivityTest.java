/*
 * Robolectric tests for HomeActivity's UI reactions. The error layout follows connectivity, and
 * the scan and back buttons follow the WebView's URL. Back navigation uses WebView history before
 * finishing, and scan and file-chooser results are passed into the page. Each test builds a fresh
 * activity with start() and drives it through shadows; idle() runs delayed main-looper work.
 * Visibility 0 is View.VISIBLE and 8 is View.GONE.
 */
package com.talverex.shouyun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CameraSession;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The URL the WebView must load after a successful retry; page URLs in the tests are built by
     * appending paths to it.
     */
    static final String HOME = "https://www.shop.example/";
    HomeActivity activity;

    /**
     * On sets a connected network info; off clears the active network info to null.
     */
    void online(boolean on) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                on ? ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, 0, 0, true, State.CONNECTED) : null);
    }

    void start() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Advances the main looper by three seconds so any posted or delayed tasks due in that window
     * run.
     */
    void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void networkDecidesWhatShows() {
        online(false);
        start();
        // Starting offline shows the error layout at once.
        assertEquals(0, activity.errorLayout.getVisibility());
        online(true);
        // Child index 1 of the error layout is the clicked button. With the network back, the
        // click loads HOME and hides the layout.
        activity.errorLayout.getChildAt(1).performClick(); // 立即重试
        assertEquals(HOME, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(8, activity.errorLayout.getVisibility());
        // Losing the network shows the error layout only after idle(), so the check runs from
        // posted looper work, and recovery is picked up the same way.
        online(false);
        idle(); // the recheck
        assertEquals(0, activity.errorLayout.getVisibility());
        online(true);
        idle();
        assertEquals(8, activity.errorLayout.getVisibility());
    }

    @Test
    public void buttonsFollowThePage() {
        start();
        // Calls the client's callbacks directly instead of loading real pages.
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // On this order-cancellation page the scan button shows and back is hidden. On the order
        // list it is the other way round, and on HOME back is hidden again.
        client.onPageFinished(activity.webView, HOME + "pages/admin/order_cancellation/index");
        idle();
        assertEquals(0, activity.scanFab.getVisibility());
        assertEquals(8, activity.backButton.getVisibility());
        // doUpdateVisitedHistory is a second route to the same button update, alongside
        // onPageFinished.
        client.doUpdateVisitedHistory(activity.webView, HOME + "pages/goods/order_list/index", false);
        idle();
        assertEquals(8, activity.scanFab.getVisibility());
        assertEquals(0, activity.backButton.getVisibility());
        client.onPageFinished(activity.webView, HOME);
        idle();
        assertEquals(8, activity.backButton.getVisibility());
    }

    @Test
    public void backGoesBackInThePage() {
        start();
        ShadowWebView wv = shadowOf(activity.webView);
        // While history is available, both the on-screen back button and the system back call
        // goBack, giving 2 invocations. Once history is gone, system back finishes the activity.
        wv.setCanGoBack(true);
        activity.backButton.performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(2, wv.getGoBackInvocations());
        wv.setCanGoBack(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanResultReachesThePage() {
        start();
        // The scan button starts an activity; its result is delivered twice, first OK and then
        // CANCELED.
        activity.scanFab.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        // The code A"1 contains a double quote, which must reach the page escaped inside the
        // quoted argument to onScanResult. The canceled result delivered afterwards leaves that
        // last script in place.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CameraSession.EXTRA_CODE, "A\"1"));
        shadowOf(activity).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("onScanResult(\"A\\\"1\")", shadowOf(activity.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void chosenFileReachesThePage() {
        start();
        // Each pass installs a fresh callback, launches the chooser through permissionLauncher and
        // delivers a result. OK passes the data URI and CANCELED passes null, and after either one
        // the callback field is cleared.
        ArrayList<Object> got = new ArrayList<>();
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT);
        Uri file = Uri.parse("content://f/1");
        for (int resultCode : new int[] {Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            activity.filePathCallback = uris -> got.add(uris == null ? null : ((Uri[]) uris)[0]);
            activity.permissionLauncher.launch(chooser);
            shadowOf(activity).receiveResult(chooser, resultCode, new Intent().setData(file));
            assertNull(activity.filePathCallback);
        }
        assertEquals(Arrays.asList(file, null), got);
    }
}
