/*
 * Runs a task and passes its outcome to a camera device callback: the return value through set,
 * any Throwable through setException. The shared cancelled flag is checked once before the task
 * starts.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class CancellableCallbackRunnable implements Runnable {
    public final AtomicBoolean cancelled;
    public final CameraDeviceCallback completer;
    public final Function0 task;

    public CancellableCallbackRunnable(AtomicBoolean atomicBoolean, CameraDeviceCallback cameraDeviceCallback, Function0 function0) {
        this.cancelled = atomicBoolean;
        this.completer = cameraDeviceCallback;
        this.task = function0;
    }

    @Override
    public final void run() {
        CameraDeviceCallback cameraDeviceCallback = this.completer;
        Function0 function0 = this.task;
        // Cancellation is checked only before the task starts. If the flag is set later, the task
        // still runs and its result is still delivered.
        if (cancelled.get()) {
            return;
        }
        try {
            cameraDeviceCallback.set(function0.invoke());
        } catch (Throwable e) {
            cameraDeviceCallback.setException(e);
        }
    }
}
