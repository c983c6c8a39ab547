/*
 * End-to-end launch test on Robolectric. It fakes a Wi-Fi network with internet, grants camera and
 * location permissions, and serves an update config from a local HTTP server. It then launches the
 * package's launcher activity and pumps the main looper until that activity starts another, which
 * must be HomeActivity. It prints each screen's class and the home WebView's last loaded URL.
 * online() and serve() are static so SplashActivityTest can reuse them; serve() also publishes its
 * config URL in the shouyun.updateUrl system property.
 */
package com.talverex.shouyun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.*;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

// The app's start (README), Robolectric as the host.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Gives the active network a Wi-Fi transport and the internet capability through Robolectric
     * shadows; a test that skips this call runs with the default network, which lacks that
     * capability.
     */
    static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addTransportType(1); // Wi-Fi
        shadowOf(nc).addCapability(12); // INTERNET
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    // Serves the update config and /apk on this machine.
    static HttpServer serve(String hash, byte[] apk) throws Exception {
        // Port 0 lets the OS pick a free port, so base is built from the port actually bound.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + s.getAddress().getPort();
        // The config is a JSON object holding the given hash and a url that points back at this
        // server's /apk path.
        byte[] config = ("{\"hash\":\"" + hash + "\",\"url\":\"" + base + "/apk\"}").getBytes();
        s.createContext("/", x -> {
            // Only the exact path /apk gets the apk bytes; any other path, including /latest.json,
            // gets the config.
            byte[] body = x.getRequestURI().getPath().equals("/apk") ? apk : config;
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        s.start();
        System.setProperty("shouyun.updateUrl", base + "/latest.json");
        return s;
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        online();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION"); // the user allows
        HttpServer server = serve("", null); // no update published
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("screen: " + splash.getClass().getName());
        Intent next = null;
        // Polls up to 1000 times until the splash starts another activity. Each pass sleeps 5 ms
        // of real time for background work and advances the looper by 10 ms.
        for (int i = 0; i < 1000 && next == null; i++) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            next = shadowOf(splash).getNextStartedActivity();
        }
        server.stop(0);
        // Mapping a missing next to null makes the assertion fail with the expected class name
        // instead of throwing.
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        System.out.println("screen: " + home.getClass().getName() + "\nhome WebView loaded: " + shadowOf(home.webView).getLastLoadedUrl());
    }
}
