/*
 * Runs on the splash's lifecycle scope. It gets camera and fine-location permission, then on a new
 * thread fetches a JSON config, compares its hash with the installed package, and downloads and
 * checks the new package. If the package checks out, it starts the installer. Each result returns
 * to the main thread through scope.post, which sets the activity's flags and calls
 * checkAllFinished.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.content.FileProvider;
import com.talverex.shouyun.SplashActivity;
import java.io.*;
import java.net.URL;
import java.util.function.Consumer;
import org.json.JSONObject;

// The splash's start-up: permissions, the update config, the update.
public final class SplashLoadTask implements Consumer<LifecycleScopes> {
    public final SplashActivity activity;

    /**
     * continuation and arity are accepted but not stored.
     */
    public SplashLoadTask(SplashActivity activity, Object continuation, int arity) {
        this.activity = activity;
    }

    @Override
    public void accept(LifecycleScopes scope) {
        SplashActivity a = activity;
        String[] asked = {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION"};
        // Runs whatever the user answered: it does not check whether permission was granted before
        // starting the network thread.
        Runnable answered = () -> {
            a.permissionChecked = true;
            SplashActivity.checkAllFinished(a);
            new Thread(() -> load(scope)).start();
        };
        if (a.checkSelfPermission(asked[0]) == PackageManager.PERMISSION_GRANTED && a.checkSelfPermission(asked[1]) == PackageManager.PERMISSION_GRANTED) {
            answered.run();
        } else {
            // Posting through scope brings answered onto the main thread and skips it if the
            // activity has been destroyed meanwhile.
            a.permissionsAnswered = () -> scope.post(answered, 0);
            a.requestPermissions(asked, 1);
        }
    }

    // Runs off the main thread; the flags are set on it.
    public void load(LifecycleScopes scope) {
        SplashActivity a = activity;
        // Both slots stay null if the fetch or the parse fails, and the hash check below reads
        // that as no update.
        String[] config = new String[2];
        try (InputStream in = new URL(a.updateUrl).openStream()) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            config[0] = json.getString("hash");
            config[1] = json.getString("url");
        } catch (Exception e) {
            // A failed fetch means no update.
        }
        String hash = config[0];
        // An update needs a non-empty hash that differs from the installed file's digest; equal
        // hashes give false, and the download is skipped.
        boolean update = hash != null && !hash.isEmpty()
                && !hash.equals(SplashActivity.computeMd5(a, new File(a.getPackageCodePath())));
        // The config result is posted before the download, so checkAllFinished sees configLoaded
        // and isUpdating while the file is still being fetched.
        scope.post(() -> {
            a.latestHash = hash;
            a.configLoaded = true;
            a.isUpdating = update;
            SplashActivity.checkAllFinished(a);
        }, 0);
        File apk = new File(a.getCacheDir(), "update.apk");
        if (update) {
            try (InputStream in = new URL(config[1]).openStream(); OutputStream out = new FileOutputStream(apk)) {
                in.transferTo(out);
            } catch (Exception e) {
                // A failed download fails the hash check below.
            }
        }
        // update being true implies hash is non-null, so equals never runs on null. A partial or
        // failed download gives a different digest, so verified is false.
        boolean verified = update && hash.equals(SplashActivity.computeMd5(a, apk));
        scope.post(() -> {
            if (verified) {
                a.startActivity(new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setDataAndType(
                        FileProvider.getUriForFile(a, "com.talverex.shouyun.files", apk), "application/vnd.android.package-archive"));
            }
            // isUpdating falls back to false when nothing was verified, and initDone is set either
            // way.
            a.isUpdating = verified;
            a.initDone = true;
            SplashActivity.checkAllFinished(a);
        }, 0);
    }
}
