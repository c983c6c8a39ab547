/*
 * Hosts a full-screen WebView with two floating buttons and an offline panel stacked above it in
 * one FrameLayout. onCreate builds the views and calls loadHome, which shows either the WebView or
 * the error panel depending on the active network's transports. It then posts checkNetworkTask on
 * the main-thread handler, and onDestroy removes that post before destroying the WebView.
 * updateControls takes a page URL: it shows the scan button only on the order-cancellation page
 * and animates the back button in only on the order-list page. Outside onCreate, each read of
 * webView, errorLayout, scanFab or backButton is null-checked and throws through PropertyChecks if
 * the view was never built.
 */
package com.talverex.shouyun;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.ActionRunnable;
import unnamed.BackCallback;
import unnamed.ButtonClickListener;
import unnamed.CompatActivity;
import com.google.android.material.shape.AbsoluteCornerSize;
import unnamed.HomeChromeClient;
import unnamed.HomeClickListener;
import unnamed.HomeResultCallback;
import unnamed.InsetsListener;
import unnamed.PageClient;
import unnamed.PropertyChecks;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import com.google.android.material.shape.ShapeAppearanceModel;
import unnamed.StringChecks;
import unnamed.TaskRunnable;
import unnamed.ViewInsets;

public final class HomeActivity extends CompatActivity {
    public WebView webView;
    public FrameLayout root;
    public LinearLayout errorLayout;
    public ValueCallback filePathCallback;
    public MaterialButton backButton;
    public FloatingActionButton scanFab;

    /**
     * Bound to the main looper, so checkNetworkTask runs on the UI thread. onDestroy removes it
     * from this same handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable checkNetworkTask = new TaskRunnable(11, this);

    /**
     * Both launchers are registered in field initializers, so registration happens while the
     * activity is constructed, before onCreate runs. They share ResultContract(1) and differ only
     * in the callback's second argument.
     */
    public final ResultLauncher scanLauncher = registerForResult(new HomeResultCallback(this, 0), new ResultContract(1));
    public final ResultLauncher permissionLauncher = registerForResult(new HomeResultCallback(this, 1), new ResultContract(1));

    // Shows the scan button and the back button only on the pages that use them.
    public static final void updateControls(HomeActivity activity, String url) {
        // A null URL is treated as empty and matches neither path, so the scan button hides and
        // the back button animates out.
        if (url == null) {
            url = "";
        }
        if (StringChecks.contains(url, "/pages/admin/order_cancellation/index")) {
            FloatingActionButton fab = activity.scanFab;
            if (fab == null) { PropertyChecks.throwUninitialized("scanFab"); throw null; }
            fab.show();
        } else {
            FloatingActionButton fab = activity.scanFab;
            if (fab == null) { PropertyChecks.throwUninitialized("scanFab"); throw null; }
            fab.hide();
        }

        if (StringChecks.contains(url, "/pages/goods/order_list/index")) {
            if (activity.backButton == null) { PropertyChecks.throwUninitialized("backButton"); throw null; }
            // Returning here when the button is already visible keeps repeated calls on the same
            // order-list page from restarting the entry animation.
            if (activity.backButton.getVisibility() == View.VISIBLE) return;
            activity.backButton.setVisibility(View.VISIBLE);
            // Starts from the alpha 0 and 0.8 scale left by onCreate or by the exit animation
            // below. It grows to full size over 300 ms, overshooting slightly before settling.
            activity.backButton.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(new OvershootInterpolator())
                    .setDuration(300)
                    .start();
        } else {
            if (activity.backButton == null) { PropertyChecks.throwUninitialized("backButton"); throw null; }
            // Runs even when the button is already hidden. It fades and shrinks back to the entry
            // start state over 200 ms, and ActionRunnable(20, activity) runs when the animation
            // ends.
            activity.backButton.animate()
                    .alpha(0f)
                    .scaleX(0.8f)
                    .scaleY(0.8f)
                    .setDuration(200)
                    .withEndAction(new ActionRunnable(20, activity))
                    .start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = new FrameLayout(this);
        root.setBackgroundColor(Color.parseColor("#FFFBFE"));
        setContentView(root);

        ViewInsets.setInsetsListener(root, new InsetsListener(28));

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // HTTPS pages may not load plain-HTTP subresources such as scripts or images.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setGeolocationEnabled(true);
        webView.setWebChromeClient(new HomeChromeClient(this));

        webView.setWebViewClient(new PageClient(this, 2));

        // The WebView is added first so everything added later draws above it.
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        MaterialButton back = new MaterialButton(this, null);
        back.setText("返回");
        back.setIconResource(android.R.drawable.ic_menu_revert);
        back.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
        back.setIconPadding(dp(8));
        back.setGravity(Gravity.CENTER);

        back.setBackgroundColor(Color.parseColor("#6750A4"));
        back.setTextColor(Color.WHITE);
        back.setIconTint(ColorStateList.valueOf(Color.WHITE));
        ShapeAppearanceModel.Builder shape = back.getShapeAppearanceModel().toBuilder();
        // Each corner gets a fixed 100 px size whatever the screen density, unlike the dp-scaled
        // sizes below.
        shape.setTopLeftCornerSize(new AbsoluteCornerSize(100.0F));
        shape.setTopRightCornerSize(new AbsoluteCornerSize(100.0F));
        shape.setBottomRightCornerSize(new AbsoluteCornerSize(100.0F));
        shape.setBottomLeftCornerSize(new AbsoluteCornerSize(100.0F));
        back.setShapeAppearanceModel(shape.build());
        back.setMinHeight(dp(48));
        back.setPadding(dp(20), 0, dp(20), 0);
        back.setElevation(dp(6));
        // The button starts invisible, scaled to 0.8 and GONE, which is the state the exit
        // animation in updateControls ends in. The first show therefore animates in from the same
        // starting point as later ones.
        back.setAlpha(0f);
        back.setScaleX(0.8f);
        back.setScaleY(0.8f);
        back.setVisibility(View.GONE);
        back.setOnClickListener(new ButtonClickListener(back, this));
        backButton = back;

        FrameLayout.LayoutParams backLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        backLp.gravity = Gravity.BOTTOM | Gravity.END;
        // Both floating buttons anchor to the bottom-end corner. The back button sits 100 dp up
        // and the scan button 180 dp up, so the scan button is 80 dp higher on the same edge.
        backLp.setMargins(0, 0, dp(16), dp(100));
        root.addView(backButton, backLp);


        FloatingActionButton fab = new FloatingActionButton(this, null);
        fab.setImageResource(android.R.drawable.ic_menu_camera);
        fab.setColorFilter(Color.WHITE);
        // Stays hidden until updateControls sees the order-cancellation URL.
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new HomeClickListener(this, 0));
        scanFab = fab;

        FrameLayout.LayoutParams fabLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        fabLp.gravity = Gravity.BOTTOM | Gravity.END;
        fabLp.setMargins(0, 0, dp(16), dp(180));
        root.addView(scanFab, fabLp);


        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        // The panel holds a message and a retry button. It stays GONE until loadHome finds neither
        // a Wi-Fi nor a cellular transport.
        ll.setVisibility(View.GONE);

        TextView tv = new TextView(ll.getContext());
        tv.setText("网络异常");
        tv.setTextSize(18f);

        MaterialButton mb = new MaterialButton(ll.getContext(), null);
        mb.setText("立即重试");
        mb.setOnClickListener(new HomeClickListener(this, 1));

        ll.addView(tv);
        ll.addView(mb);
        errorLayout = ll;

        // Added last and sized to the whole screen, so when visible the error panel covers the
        // WebView and both floating buttons.
        root.addView(ll, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        getBackDispatcher().addCallback(this, new BackCallback(this));

        // The first load happens synchronously inside onCreate. The posted task runs only after
        // onCreate returns and the main looper reaches it.
        loadHome();
        handler.post(checkNetworkTask);
    }

    @Override
    public final void onDestroy() {
        // Removing the pending post first keeps a still-queued checkNetworkTask from running after
        // the WebView is destroyed.
        handler.removeCallbacks(checkNetworkTask);
        if (webView == null) { PropertyChecks.throwUninitialized("webView"); throw null; }
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Converts dp to pixels and truncates toward zero. At density 2.75, dp(16) is 44.0, giving 44,
     * and dp(6) is 16.5, giving 16.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    // Loads the home page over Wi-Fi or cellular, otherwise shows the error layout.
    public final void loadHome() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // A network with only another transport, such as Ethernet, shows the error layout. Null
        // capabilities also count as offline.
        if (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
            if (errorLayout == null) { PropertyChecks.throwUninitialized("errorLayout"); throw null; }
            errorLayout.setVisibility(View.GONE);
            if (webView == null) { PropertyChecks.throwUninitialized("webView"); throw null; }
            webView.setVisibility(View.VISIBLE);
            // Each successful check navigates the WebView to the home page, replacing whatever
            // page it currently shows.
            webView.loadUrl("https://www.shop.example/");
            return;
        }
        if (webView == null) { PropertyChecks.throwUninitialized("webView"); throw null; }
        // When offline, the WebView is hidden rather than cleared, so its current page stays
        // loaded behind the error panel.
        webView.setVisibility(View.GONE);
        if (errorLayout == null) { PropertyChecks.throwUninitialized("errorLayout"); throw null; }
        errorLayout.setVisibility(View.VISIBLE);
    }
}
