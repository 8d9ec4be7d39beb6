/*
 * Wraps a camera2 CameraDevice in an implementation object chosen by platform level, and adapts
 * device state callbacks so they run on a chosen Executor. The constructor picks
 * CameraDeviceApi28Impl on API 28 and above, and otherwise CameraDeviceImpl with an executor built
 * from the given Handler. ExecutorStateCallback turns each of the four state events into a
 * runnable that holds itself and the device, and hands it to its executor.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class CameraDeviceCompat {

    /**
     * Set once in the constructor; its concrete type depends on the SDK level at construction
     * time.
     */
    public final CameraDeviceImpl implementation;

    /**
     * Hook for filling in a session configuration; it may throw CameraCharacteristicsException,
     * which callers must handle.
     */
    public interface SessionConfigurationCallback {
        void configure(CameraSessionConfig sessionConfig) throws CameraCharacteristicsException;
    }

    public static final class ExecutorStateCallback extends CameraDevice.StateCallback {

        /**
         * Runs every event runnable; events reach it in the order the camera framework reports
         * them.
         */
        public final Executor executor;

        public final CameraDevice.StateCallback callback;

        public ExecutorStateCallback(Executor executor, CameraDevice.StateCallback stateCallback) {

            this.executor = executor;
            this.callback = stateCallback;
        }

        @Override
        public void onClosed(CameraDevice cameraDevice) {
            this.executor.execute(new CameraClosedRunnable(this, cameraDevice));
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            this.executor.execute(new DeviceDisconnectedRunnable(this, cameraDevice));
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            this.executor.execute(new CameraErrorRunnable(this, cameraDevice, error));
        }

        @Override
        public void onOpened(CameraDevice cameraDevice) {
            this.executor.execute(new DeviceOpenedRunnable(this, cameraDevice));
        }
    }

    public CameraDeviceCompat(CameraDevice cameraDevice, Handler handler) {
        // On API 28 and above the device must be non-null, or requireNonNull throws
        // NullPointerException, and no executor is passed. Below 28 the Handler is wrapped as an
        // Executor instead.
        if (Build.VERSION.SDK_INT >= 28) {
            this.implementation = new CameraDeviceApi28Impl(Objects.requireNonNull(cameraDevice),
                    null);
        } else {
            this.implementation = new CameraDeviceImpl(cameraDevice,
                    new HandlerExecutors.HandlerExecutor(handler));
        }
    }

}
