/*
 * Robolectric tests for SplashActivity's start sequence. Offline, it shows a non-cancelable exit
 * dialog and starts nothing. Online, it asks for permissions, loads the update config and
 * initializes, then opens HomeActivity after the splash time. If the served hash matches the
 * downloaded file's MD5, it starts a package install instead of going home; on a mismatch it goes
 * home. load() runs until the three flags are set; started() advances two seconds of looper time
 * and reports the next activity.
 */
package com.talverex.shouyun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The hex MD5 that computeMd5 must return for a file holding the text abc, as the last test
     * asserts.
     */
    static final String ABC_MD5 = "900150983cd24fb0d6963f7d28e17f72";

    // Runs the splash's load task, denying the permissions asked for.
    static SplashActivity load() throws Exception {
        // Right after setup and idling, the permission check is still open. The activity started
        // for the dialog is discarded, and each requested permission is answered with -1, the
        // denied code.
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertFalse(a.permissionChecked);
        shadowOf(a).getNextStartedActivity(); // the permission dialog
        a.onRequestPermissionsResult(1, shadowOf(a).getLastRequestedPermission().requestedPermissions, new int[] {-1, -1});
        // Waits up to 500 rounds of 10 ms real time, idling the looper each round, for the
        // background work to set initDone.
        for (int i = 0; i < 500 && !a.initDone; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(a.permissionChecked && a.configLoaded && a.initDone);
        return a;
    }

    static String started(SplashActivity a) {
        // Returns null when nothing was started within two seconds of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void offlineShowsExitDialogAndRunsNoTask() {
        // Without AppStart.online(), the dialog appears at launch, and neither splashShown nor
        // permissionChecked gets set.
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get(); // no INTERNET capability
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络错误", shadowOf(d).getTitle());
        assertEquals("请检查网络连接", shadowOf(d).getMessage());
        assertFalse(shadowOf(d).isCancelable());
        assertNull(started(a));
        assertFalse(a.splashShown || a.permissionChecked);
        // The positive button finishes the activity once the looper runs.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeOpensAfterAllFlagsAndSplashTime() throws Exception {
        AppStart.online();
        System.setProperty("shouyun.updateUrl", "http://127.0.0.1:1/"); // a failed fetch
        SplashActivity a = load();
        // Nothing starts the moment loading ends; home opens only after started() lets the splash
        // time pass.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateIsVerifiedBeforeInstall() throws Exception {
        AppStart.online();
        // Serves abc with its matching MD5, so the download verifies. An install intent with the
        // package-archive MIME type starts, isUpdating is set, and home never opens.
        HttpServer s = AppStart.serve(ABC_MD5, "abc".getBytes());
        SplashActivity a = load();
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(a.isUpdating);
        assertNull(started(a));
        s.stop(0);
        s = AppStart.serve("0" + ABC_MD5.substring(1), "abc".getBytes()); // the download's MD5 differs
        // A second splash against the mismatched hash skips the install and opens home.
        SplashActivity b = load();
        assertFalse(b.isUpdating);
        assertEquals(HomeActivity.class.getName(), started(b));
        s.stop(0);
    }

    @Test
    public void computeMd5OfFile() throws Exception {
        // Writes abc to a temp file, with null as the first argument. After the file is deleted,
        // computeMd5 returns an empty string instead of throwing.
        File f = Files.writeString(Files.createTempFile(null, null), "abc").toFile();
        assertEquals(ABC_MD5, SplashActivity.computeMd5(null, f));
        f.delete();
        assertEquals("", SplashActivity.computeMd5(null, f));
    }
}
