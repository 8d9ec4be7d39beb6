/*
 * Opens a capture session on a camera device while holding the holder's lock. It replaces any
 * pending session handles with the given surfaces, records the completer that the device callback
 * supplies, and hands the session configuration to the device implementation. The returned string
 * only names the holder for labelling the operation.
 */
package unnamed;

import java.util.List;

public final class OpenCaptureSessionCallback implements CameraProfileSource.Callback {
    public final ControllerHolder camera;
    public final List surfaces;
    public final CameraDeviceCompat session;
    public final CameraSessionConfig configuration;

    public OpenCaptureSessionCallback(ControllerHolder callback, List list, CameraDeviceCompat obj, CameraSessionConfig obj2) {
        this.camera = callback;
        this.surfaces = list;
        this.session = obj;
        this.configuration = obj2;
    }

    @Override
    public final Object openCaptureSession(CameraProfileSource.CameraDeviceCallback cameraDeviceCallback) throws CameraCharacteristicsException, SessionHandle.ClosedException {
        ControllerHolder controllerHolder = this.camera;
        List list = this.surfaces;
        CameraDeviceCompat obj = this.session;
        CameraSessionConfig obj2 = this.configuration;
        String cameraSession;
        synchronized (controllerHolder.lock) {
            synchronized (controllerHolder.lock) {
                synchronized (controllerHolder.lock) {
                    // Earlier pending handles are closed and cleared before the new list is
                    // started, so the holder keeps at most one pending list.
                    List<SessionHandle> pending = controllerHolder.pendingSessions;
                    if (pending != null) {
                        FutureUtils.closeAll(pending);
                        controllerHolder.pendingSessions = null;
                    }
                }
                FutureUtils.startAllOrRollBack(list);
                // The list becomes pending only after startAllOrRollBack returns.
                controllerHolder.pendingSessions = list;
            }
            // A completer may be set only once; a second open on the same holder fails this check.
            CameraProfileHelper.checkArgumentMessage("The openCaptureSessionCompleter can only set once!", controllerHolder.completer == null);
            controllerHolder.completer = cameraDeviceCallback;
            obj.implementation.configure(obj2);
            cameraSession = "openCaptureSession[session=" + controllerHolder + "]";
        }
        return cameraSession;
    }
}
