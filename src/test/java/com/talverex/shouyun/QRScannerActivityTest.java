/*
 * Robolectric tests for QRScannerActivity with a fake camera. They check four things: the preview
 * starts once the surface exists and the camera is released on destroy; a frame holding a QR code
 * finishes the activity with the decoded text; the flash button toggles torch mode; and the back
 * button cancels. Frames go in through the camera shadow's preview callback, are processed on the
 * activity's cameraExecutor, and their results reach the main looper.
 */
package com.talverex.shouyun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import unnamed.CameraSession;

@RunWith(RobolectricTestRunner.class)
public class QRScannerActivityTest {
    ActivityController<QRScannerActivity> controller;
    QRScannerActivity activity;

    @Before
    public void open() {
        // Registers camera 0 before setup so the activity has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // facing back
        controller = Robolectric.buildActivity(QRScannerActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsPreviewUntilDestroyed() {
        SurfaceView view = activity.findViewById(R.id.previewView);
        // Invokes each registered surface callback by hand to simulate the preview surface being
        // created.
        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(view.getHolder());
        ShadowCamera camera = shadowOf(activity.scanner.camera);
        assertTrue(camera.isPreviewing());
        controller.destroy();
        assertTrue(camera.isReleased());
    }

    void frame(byte[] nv21) throws Exception {
        // Waits on an empty task queued behind the frame's work on cameraExecutor, then idles the
        // main looper so anything posted from that work runs.
        shadowOf(activity.scanner.camera).invokePreviewCallback(nv21);
        activity.cameraExecutor.submit(() -> {}).get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void firstQrCodeEndsWithItsText() throws Exception {
        // An NV21 frame is a full luma plane plus a half-size chroma plane: 640*480 = 307200 luma
        // bytes and 153600 more, 460800 in all. All zeros is a blank frame, which must not finish
        // the activity.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        frame(nv21);
        assertFalse(activity.isFinishing());
        BitMatrix code = new QRCodeWriter().encode("ORDER-42", BarcodeFormat.QR_CODE, 480, 480);
        // Writes only the luma plane. In the left 480 columns of each 640-wide row, dark modules
        // become 0 and the rest -1 (byte 0xFF); columns 480 to 639 stay -1. For example, i = 1000
        // maps to x = 360, y = 1.
        for (int i = 0; i < 640 * 480; i++) nv21[i] = (byte) (i % 640 < 480 && code.get(i % 640, i / 640) ? 0 : -1);
        frame(nv21);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ORDER-42", shadowOf(activity).getResultIntent().getStringExtra(CameraSession.EXTRA_CODE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void flashTogglesTorch() {
        Camera camera = activity.scanner.camera;
        // Declares off and torch as supported flash modes before clicking. The first click sets
        // torch and changes the label; the second returns to off.
        shadowOf(camera.getParameters()).setSupportedFlashModes("off", "torch");
        Button flash = activity.findViewById(R.id.btnFlash);
        flash.performClick();
        assertEquals("torch", camera.getParameters().getFlashMode());
        assertEquals("闪光灯：开", flash.getText().toString());
        flash.performClick();
        assertEquals("off", camera.getParameters().getFlashMode());
    }

    @Test
    public void backClosesWithoutResult() {
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
