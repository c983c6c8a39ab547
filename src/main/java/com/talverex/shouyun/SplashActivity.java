/*
 * Runs the launch screen. It sets the composed splash content, then checks whether the active
 * network declares internet capability. If it does not, a non-cancelable exit dialog appears;
 * otherwise two tasks start on the activity's lifecycle scope. Moving on to HomeActivity is gated
 * by checkAllFinished on five flags, and computeMd5 hashes a file to lowercase hex.
 */
package com.talverex.shouyun;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import unnamed.ComponentHostActivity;
import unnamed.ComposableBlock;
import unnamed.ContentHost;
import unnamed.DialogActionListener;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.LifecycleScopes;
import unnamed.MainDispatcherHolder;
import unnamed.SplashContent;
import unnamed.SplashLoadTask;
import unnamed.SplashTask;
import unnamed.StreamCloser;
import unnamed.TaskLaunch;

public final class SplashActivity extends ComponentHostActivity {

    public final String updateUrl;

    public boolean splashShown;
    public boolean configLoaded;
    public boolean permissionChecked;
    public boolean initDone;
    public boolean isUpdating;
    public String latestHash;

    /**
     * Does nothing until initDone, configLoaded, permissionChecked and splashShown are all true
     * and isUpdating is false. The call that completes the set opens HomeActivity and finishes the
     * splash, so pressing back does not return to it.
     */
    public static final void checkAllFinished(SplashActivity activity) {
        if (activity.initDone && activity.configLoaded && activity.permissionChecked && activity.splashShown && !activity.isUpdating) {
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    // Returns the file's MD5 as lowercase hex, or an empty string if it is missing or unreadable.
    public static final String computeMd5(SplashActivity activity, File file) {
        if (!file.exists()) return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            FileInputStream is = new FileInputStream(file);
            try {
                // Reads in 8 KB chunks and updates the digest only with the bytes actually read. A
                // 20,000-byte file feeds 8192, 8192 and then 3616 bytes.
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = is.read(buffer)) != -1) {
                    md.update(buffer, 0, bytesRead);
                }
            } catch (Throwable e) {
                StreamCloser.closeFinally(is, e);
                throw e;
            }
            is.close();
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            sb.append("");
            int count = 0;
            for (byte b : digest) {
                if (++count > 1) sb.append("");
                // %02x on a byte gives two unsigned hex digits, so -1 becomes ff and 10 becomes
                // 0a. The 16-byte MD5 digest therefore yields 32 characters.
                sb.append(String.format("%02x", b));
            }
            sb.append("");
            return sb.toString();
        } catch (Exception exc) {
            return "";
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentHost.setContent(this, new ComposableBlock(1438680246, true, new SplashContent(this, 0)));

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = cm.getActiveNetwork();
        NetworkCapabilities caps = activeNetwork != null ? cm.getNetworkCapabilities(activeNetwork) : null;

        // This is the declared capability, not a validated connection.
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            DialogBuilder builder = new DialogBuilder(this);
            DialogParams dialog = builder.params;
            dialog.title = "网络错误";
            dialog.message = "请检查网络连接";
            dialog.cancelable = false;
            // The dialog's only button uses DialogActionListener(3, this). With cancelable false,
            // back presses and outside taps do not dismiss it, and onCreate returns before
            // launching either task.
            DialogActionListener exitAction = new DialogActionListener(3, this);
            dialog.positiveText = "退出";
            dialog.positiveListener = exitAction;
            builder.create().show();
            return;
        }

        // Both tasks are tied to this activity's lifecycle scope. The first passes no dispatcher,
        // and the second runs on the main dispatcher.
        TaskLaunch.launch(LifecycleScopes.scopeOf(this), null, new SplashTask(this, null, 2), 3);
        TaskLaunch.launch(LifecycleScopes.scopeOf(this), MainDispatcherHolder.dispatcher, new SplashLoadTask(this, null, 2), 2);
    }

    public SplashActivity() {
        // Setting the shouyun.updateUrl system property in this process overrides the update URL;
        // otherwise the built-in default is used.
        this.updateUrl = System.getProperty("shouyun.updateUrl", "https://update.example/app/latest.json");
    }
}
