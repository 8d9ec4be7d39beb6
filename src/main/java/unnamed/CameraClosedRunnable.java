/*
 * When run, calls onClosed with the stored camera device on the object in the stored callback's
 * field a, so the close notification runs wherever this runnable is posted.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraClosedRunnable implements Runnable {
    public final y92.b callback;
    public final CameraDevice device;

    public CameraClosedRunnable(y92.b stateCallback, CameraDevice cameraDevice) {
        this.callback = stateCallback;
        this.device = cameraDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.a.onClosed(this.device);
    }
}
