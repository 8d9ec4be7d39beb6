/*
 * Carries one capture-completed event as a Runnable, so it can be posted and later handed to the
 * listener's wrapped callback.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Forwards a capture-completed event to the wrapped callback.
 */
public final class CaptureCompletedRunnable implements Runnable {
    public final CameraCaptureCallbacks.CaptureFailureListener listener;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final TotalCaptureResult result;

    public CaptureCompletedRunnable(final CameraCaptureCallbacks.CaptureFailureListener listener, final CameraCaptureSession session, final CaptureRequest request, final TotalCaptureResult result) {
        this.listener = listener;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    /**
     * Passes the session, request and result stored at construction unchanged; the listener's
     * callback field is read when run is called, not when the runnable is built.
     */
    @Override
    public final void run() {
        this.listener.callback.onCaptureCompleted(
                this.session,
                this.request,
                this.result);
    }
}
