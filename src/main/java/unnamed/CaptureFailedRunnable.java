/*
 * Holds the arguments of a capture failure and, when run, passes the session, request and failure
 * to onCaptureFailed on the callback held by the listener. Delivery therefore happens on whatever
 * thread executes this runnable, not on the thread that created it.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;

public final class CaptureFailedRunnable implements Runnable {

    public final CameraCaptureCallbacks.CaptureFailureListener listener;

    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final CaptureFailure failure;

    public CaptureFailedRunnable(CameraCaptureCallbacks.CaptureFailureListener captureFailureListener, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {

        this.listener = captureFailureListener;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.failure = captureFailure;
    }

    @Override
    public void run() {
        CaptureFailure captureFailure = this.failure;
        listener.callback.onCaptureFailed(
                this.session, this.request, captureFailure);
    }
}
