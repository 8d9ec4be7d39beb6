/*
 * Opens a camera2 capture session from a session config after checking that it has output
 * configurations and an executor. Each output that names a physical camera ID gets a warning, and
 * that ID is otherwise ignored. The state callback is wrapped to run on the config's executor, and
 * the camera callbacks are posted through the handler held in implParams. An input configuration
 * leads to a reprocessable session, session type 1 leads to a constrained high-speed session, and
 * anything else leads to a regular one. A CameraAccessException is rethrown wrapped.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class CameraDeviceImpl extends CameraDeviceCompatBase {
    public CameraDeviceImpl(CameraDevice device, CameraDeviceParams.HandlerExecutor handlerExecutor) {
        super(device, handlerExecutor);
    }

    @Override
    public void createCaptureSession(CameraSessionConfig sessionConfig) throws CameraCharacteristicsException {
        CameraDevice cameraDevice = this.cameraDevice;
        cameraDevice.getClass();
        CameraSessionConfig.Config impl = sessionConfig.impl;
        impl.getStateCallback().getClass();
        List<CameraOutputConfig> outputs = impl.getOutputConfigurations();
        if (outputs != null) {
            if (impl.getExecutor() != null) {
                String id = cameraDevice.getId();
                // Physical camera IDs are not honoured on this path. Each non-empty ID is only
                // logged, and the session is still created without it.
                for (CameraOutputConfig output : outputs) {
                    String physicalCameraId = output.impl.getPhysicalCameraId();
                    if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                        Timber.warn("CameraDeviceCompat",
                                StringConcat.concat("Camera ", id, ": Camera doesn't support physicalCameraId ",
                                        physicalCameraId, ". Ignoring."));
                    }
                }
                // The camera reports state changes to this wrapper, which passes them to the
                // config's callback on the config's executor.
                CaptureSessionCompat.StateCallbackExecutorWrapper callback =
                        new CaptureSessionCompat.StateCallbackExecutorWrapper(impl.getExecutor(), impl.getStateCallback());
                List<CameraOutputConfig> outputConfigs = impl.getOutputConfigurations();
                // implParams must be a HandlerExecutor, or the cast throws ClassCastException. Its
                // handler is the one camera2 posts to.
                CameraDeviceParams.HandlerExecutor handlerExecutor = (CameraDeviceParams.HandlerExecutor) this.implParams;
                handlerExecutor.getClass();
                Handler handler = handlerExecutor.handler;
                InputConfigWrapper inputConfig = impl.getInputConfiguration();
                try {
                    // An input configuration takes priority over the session type: whenever one is
                    // present, a reprocessable session is created.
                    if (inputConfig != null) {
                        InputConfiguration inputConfiguration = inputConfig.impl.inputConfiguration;
                        inputConfiguration.getClass();
                        cameraDevice.createReprocessableCaptureSessionByConfigurations(inputConfiguration,
                                CameraSessionConfig.toOutputConfigurations(outputConfigs), callback, handler);
                        return;
                    }
                    // A high-speed session takes plain surfaces, so each output's surface is
                    // collected in the same order as the outputs.
                    if (impl.getSessionType() == 1) {
                        ArrayList<Surface> surfaces = new ArrayList<>(outputConfigs.size());
                        for (CameraOutputConfig output : outputConfigs) {
                            surfaces.add(output.impl.getSurface());
                        }
                        cameraDevice.createConstrainedHighSpeedCaptureSession(surfaces, callback, handler);
                        return;
                    }
                    cameraDevice.createCaptureSessionByOutputConfigurations(
                            CameraSessionConfig.toOutputConfigurations(outputConfigs), callback, handler);
                    return;
                } catch (CameraAccessException e) {
                    // Any camera access failure from the three creation calls surfaces as
                    // CameraCharacteristicsException, with the original as its cause.
                    throw new CameraCharacteristicsException(e);
                }
            }
            Errors.illegalArgument("Invalid executor");
            return;
        }
        Errors.illegalArgument("Invalid output configurations");
    }
}
