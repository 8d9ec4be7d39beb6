/*
 * Callable that completes a callback's future with a TimeoutException naming the future holder and
 * the time limit, such as "Future[h] is not done within 500 ms."
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutCallable implements Callable {
    public final CallbackFutures.CameraDeviceCallback settable;
    public final ListenableFutureHolder futureName;
    public final long timeoutMillis;

    public TimeoutCallable(CallbackFutures.CameraDeviceCallback camera2, ListenableFutureHolder by, long j) {
        this.settable = camera2;
        this.futureName = by;
        this.timeoutMillis = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CallbackFutures.CameraDeviceCallback camera2 = this.settable;
        TimeoutException timeoutException = new TimeoutException("Future[" + this.futureName + "] is not done within " + this.timeoutMillis + " ms.");
        // The callback's return value from setException is returned as the result of the call.
        return camera2.setException(timeoutException);
    }
}
