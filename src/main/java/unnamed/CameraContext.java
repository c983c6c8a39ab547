/*
 * Finds the first back-facing camera by scanning camera infos in index order, and initialize must
 * run before cameraId is read.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;

public final class CameraContext {
    public int cameraId;

    public CameraContext(Context context) {
    }

    public void initialize() {
        // One CameraInfo is reused for every index, because getCameraInfo fills it in place.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                return;
            }
        }
        throw new IllegalStateException("No back camera");
    }
}
