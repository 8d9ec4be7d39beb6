/*
 * Wraps a camera capture session's closed notification as a Runnable, so it can be posted to an
 * executor and later forwarded to the adapter's delegate with the same session.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionClosedRunnable implements Runnable {
    public final CaptureSessionCallbacks.Adapter callbacks;
    public final CameraCaptureSession session;

    public SessionClosedRunnable(CaptureSessionCallbacks.Adapter callbacks, CameraCaptureSession cameraCaptureSession) {
        this.callbacks = callbacks;
        this.session = cameraCaptureSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callbacks.delegate.onClosed(this.session);
    }
}
