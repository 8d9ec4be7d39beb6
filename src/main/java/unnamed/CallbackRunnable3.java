/*
 * Completes the held camera device callback with a null result each time the runnable is run.
 */
package unnamed;

public final class CallbackRunnable3 implements Runnable {
    public final FutureAdapter.CameraDeviceCallback callback;

    public CallbackRunnable3(FutureAdapter.CameraDeviceCallback cameraDeviceCallback) {
        this.callback = cameraDeviceCallback;
    }

    @Override
    public final void run() {
        this.callback.complete(null);
    }
}
