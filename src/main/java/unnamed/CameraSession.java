/*
 * Drives the scanner's camera. It shows the preview on a surface, decodes preview frames for a QR
 * code off the UI thread, and returns the first text found to the calling activity. The
 * constructor registers it as the preview callback, surfaceCreated attaches the surface and starts
 * the preview, and the lifecycle observer releases the camera on destroy. The busy flag is shared
 * between the camera's callback thread and the executor's worker, so only one frame is decoded at
 * a time.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talverex.shouyun.QRScannerActivity;

import java.io.IOException;

public final class CameraSession implements Camera.PreviewCallback, SurfaceHolder.Callback, LifecycleEventObserver {
    /** The result's extra: the scanned text. */
    public static final String EXTRA_CODE = "qr_code";
    public final Camera camera;
    public final QRScannerActivity activity;
    public boolean torch;
    // Frames arriving while one is decoded are dropped.
    public volatile boolean busy;

    public CameraSession(Camera camera, QRScannerActivity activity) {
        this.camera = camera;
        this.activity = activity;
        // Registering here means frames can arrive as soon as surfaceCreated starts the preview.
        camera.setPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(byte[] nv21, Camera camera) {
        if (busy) return;
        // Cleared only in the worker's finally block, whether or not decoding found a code.
        busy = true;
        // Read for each frame so the source matches the current preview size.
        // PlanarYUVLuminanceSource reads only the first width*height bytes, which in NV21 are the
        // Y plane, so the chroma bytes after them are ignored.
        Camera.Size size = camera.getParameters().getPreviewSize();
        activity.cameraExecutor.execute(() -> {
            try {
                String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                        nv21, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
                activity.runOnUiThread(() -> {
                    // The result is set and the activity finished on the UI thread, and the caller
                    // reads the text under EXTRA_CODE.
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_CODE, text));
                    activity.finish();
                });
            } catch (ReaderException e) {
                // No QR code in this frame.
            } finally {
                busy = false;
            }
        });
    }

    public void setTorch(boolean on) {
        Camera.Parameters params = camera.getParameters();
        // Returning early leaves torch as it was, so callers reading it see the real state.
        if (params.getSupportedFlashModes() == null) return; // no flash
        params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
        torch = on;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // A failed attach is rethrown unchecked, because the SurfaceHolder.Callback method
            // cannot throw IOException.
            throw new RuntimeException(e);
        }
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The camera is released on destroy only, and other events leave it open.
        if (event == Lifecycle.Event.ON_DESTROY) camera.release();
    }
}
