/*
 * Puts a camera capture session behind an interface, so callers issue single and burst captures,
 * stop repeating requests and close the session without touching CameraCaptureSession directly.
 * SessionComponents bundles the objects a session is built from, and SessionStateCallback receives
 * its lifecycle events. Closing has two steps, close and finishClose, and the session's callbacks,
 * device and configuration are reached through getters.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;

/**
 * A camera capture session used to issue capture requests to a {@link CameraDevice}.
 */
public interface CameraCaptureSessionAdapter {

    /**
     * Holds the device wrapper, configuration, dispatcher, handler and two surface providers, all
     * fixed at construction; the constructor takes them in a different order from the field list,
     * so check argument positions when calling it.
     */
    final class SessionComponents {

        public final SurfaceProvider surfaceA;
        public final SurfaceProvider surfaceB;
        public final Handler handler;
        public final SurfaceTexture2 config;
        public final CameraDeviceWrapper device;
        public final SessionDispatcher dispatcher;

        public SessionComponents(final CameraDeviceWrapper device, final SurfaceTexture2 config, final SessionDispatcher dispatcher, final Handler handler, final SurfaceProvider surfaceA, final SurfaceProvider surfaceB) {
            this.dispatcher = dispatcher;
            this.config = config;
            this.handler = handler;
            this.device = device;
            this.surfaceA = surfaceA;
            this.surfaceB = surfaceB;
        }
    }

    /**
     * Receives state changes of a {@link CameraCaptureSessionAdapter}.
     */
    abstract class SessionStateCallback {

        /**
         * Every callback here has an empty body, so a subclass overrides only the events it needs.
         */
        public void onActive(CameraCaptureSessionAdapter session) {
        }

        public void onClosed(CameraCaptureSessionAdapter session) {
        }

        public void onConfigured(CameraCaptureSessionAdapter session) {
        }

        public void onConfigureFailed(CameraCaptureSessionAdapter session) {
        }

        public void onIdle(CameraCaptureSessionAdapter session) {
        }

        public void onReady(CameraCaptureSessionAdapter session) {
        }

        public void onCaptureQueueEmpty(CameraCaptureSessionAdapter session) {
        }

        public void onSurfacePrepared(CameraCaptureSessionAdapter session,
                                      Surface surface) {
        }
    }

    /**
     * Like captureBurst, it returns an int and may throw the checked CameraAccessException, which
     * callers must handle.
     */
    int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback listener) throws CameraAccessException;

    void prepareSession() throws CameraAccessException;

    void setStatus(int status);

    InputConfig getInputConfiguration();

    int captureBurst(ArrayList requests, BurstCallback listener) throws CameraAccessException;

    void close();

    CameraSessionCompat.ControllerHolder getSessionConfig();

    void stopRepeating() throws CameraAccessException;

    void finishClose();

    CameraCaptureCallbacks getCallback();

    CameraDevice getDevice();
}
