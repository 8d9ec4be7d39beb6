/*
 * Runnable that calls process on the worker held by the captured camera state callback, on
 * whichever thread runs it.
 */
package unnamed;

public final class ControllerRunnable implements Runnable {
    public final CameraController.StateCallback callback;

    public ControllerRunnable(CameraController.StateCallback stateCallback) {
        this.callback = stateCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.worker.process();
    }
}
