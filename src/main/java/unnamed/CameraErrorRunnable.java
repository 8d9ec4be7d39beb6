/*
 * Carries one camera error to the callback inside an executor-based state callback, so the onError
 * call can run later on whichever thread runs this Runnable.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraErrorRunnable implements Runnable {
    public final CameraDeviceCompat.ExecutorStateCallback stateCallback;
    public final CameraDevice device;
    public final int error;

    public CameraErrorRunnable(CameraDeviceCompat.ExecutorStateCallback stateCallback, CameraDevice device, int error) {
        this.stateCallback = stateCallback;
        this.device = device;
        this.error = error;
    }

    @Override
    public final void run() {
        // Device and error code are fixed at construction; run only forwards them.
        int error = this.error;
        this.stateCallback.callback.onError(this.device, error);
    }
}
