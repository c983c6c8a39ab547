/*
 * For kind 20, takes the ProviderFactory the future completed with and opens a session into the
 * activity's scanner field. That session is then registered as the callback of the preview
 * SurfaceView's holder, so it hears of the surface's lifecycle.
 */
package unnamed;

import android.util.Log;
import android.view.SurfaceView;

import com.talverex.shouyun.QRScannerActivity;
import com.talverex.shouyun.R;

/** kind 20: opens the provider's camera, shows its preview. */
public final class ProviderReadyListener implements Runnable {
    public final PendingFuture future;
    public final int kind;
    public final Object target;

    public ProviderReadyListener(PendingFuture future, int kind, Object target) {
        this.future = future;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                QRScannerActivity activity = (QRScannerActivity) target;
                try {
                    // get rethrows a failed completion, and open may also throw. In either case
                    // the error is logged and no holder callback is added, leaving scanner
                    // unchanged.
                    activity.scanner = ((ProviderFactory) future.get()).open();
                } catch (Exception e) {
                    Log.e("QRScanner", "No camera", e);
                    return;
                }
                // Posted in onCreate, this runs before the preview's surface is created.
                ((SurfaceView) activity.findViewById(R.id.previewView)).getHolder().addCallback(activity.scanner);
        }
    }
}
