/*
 * open needs cameraContext set first, as MapFunction kind 26 does. It opens that camera id and
 * ties a CameraSession to the context, which must be a QRScannerActivity; the session then
 * observes that activity's lifecycle.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;

import com.talverex.shouyun.QRScannerActivity;

public final class ProviderFactory {
    public final Context context;
    public CameraContext cameraContext;

    public ProviderFactory(Context context) {
        this.context = context;
    }

    public CameraSession open() {
        CameraSession session = new CameraSession(Camera.open(cameraContext.cameraId), (QRScannerActivity) context);
        session.activity.getLifecycle().addObserver(session);
        return session;
    }
}
