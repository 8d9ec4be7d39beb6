/*
 * Capture session callback that, once a session is configured, gives its owner an ImageWriter on
 * the session's input surface.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.media.ImageWriter;
import android.view.Surface;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraSessionState owner;

    public CameraSessionCallback(CameraSessionState cameraSessionState) {
        this.owner = cameraSessionState;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        // getInputSurface is null unless the session was created for reprocessing, and then no
        // writer is made; the writer holds at most one image.
        Surface inputSurface = cameraCaptureSession.getInputSurface();
        if (inputSurface != null) {
            this.owner.imageWriter = ImageWriter.newInstance(inputSurface, 1);
        }
    }
}
