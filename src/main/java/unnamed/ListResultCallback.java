/*
 * Adapts a future's outcome onto a CameraDeviceCallback. A successful list is copied into a new
 * ArrayList and delivered. A failure is delivered as an exception only when it is a
 * TimeoutException, and any other failure becomes an empty-list result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

public final class ListResultCallback implements FutureResultCallback {
    public final FutureAdapter.CameraDeviceCallback callback;

    public ListResultCallback(FutureAdapter.CameraDeviceCallback cameraDeviceCallback) {
        this.callback = cameraDeviceCallback;
    }

    @Override // unnamed.FutureResultCallback
    public final void onSuccess(Object result) {
        List listValue = (List) result;
        // getClass forces a NullPointerException on a null result before the copy is made.
        listValue.getClass();
        // Copying means later changes to the source list do not reach the callback's value.
        ArrayList listResult = new ArrayList(listValue);
        this.callback.set(listResult);
    }

    @Override // unnamed.FutureResultCallback
    public final void onFailure(Throwable error) {
        boolean timedOut;
        timedOut = error instanceof TimeoutException;
        FutureAdapter.CameraDeviceCallback cameraDeviceCallback = this.callback;
        // Only a timeout propagates as an error. Any other failure looks to the consumer like a
        // successful empty result.
        if (timedOut) {
            cameraDeviceCallback.setException(error);
        } else {
            cameraDeviceCallback.set(Collections.emptyList());
        }
    }
}
