/*
 * Fetches conditional properties for two string keys and a payload from a connected measurement
 * service, then hands a list to the callback through the session store from a finally block. When
 * the service is not connected or the remote call throws RemoteException, the failure is logged
 * and the callback receives an empty list.
 */
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;

public final class ConditionalPropertiesTask implements Runnable {
    public final String firstKey;
    public final String secondKey;
    public final ParcelPayload payload;
    public final ResultCallback callback;
    public final ConnectedService service;

    public ConditionalPropertiesTask(ConnectedService connectedService, String str, String str2, ParcelPayload parcelPayload, ResultCallback resultCallback) {
        this.firstKey = str;
        this.secondKey = str2;
        this.payload = parcelPayload;
        this.callback = resultCallback;
        this.service = connectedService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResultCallback resultCallback = this.callback;
        String str = this.secondKey;
        String str2 = this.firstKey;
        ConnectedService connectedService = this.service;
        MeasurementRuntime runtime = (MeasurementRuntime) connectedService.runtime;
        // Starts empty so the finally block has a list to deliver on every path through the try.
        ArrayList list = new ArrayList<>();
        try {
            try {
                MeasurementService measurementService = connectedService.remote;
                if (measurementService != null) {
                    list = SessionStore.toList(measurementService.getConditionalProperties(str2, str, this.payload));
                    // Runs only after a successful call, never after a RemoteException.
                    connectedService.afterServiceCall();
                } else {
                    DiagnosticLogger logger = runtime.logger;
                    MeasurementRuntime.checkLogger(logger);
                    // firstKey and secondKey are logged as arguments alongside the message.
                    logger.errors.log("Failed to get conditional properties; not connected to service", str2, str);
                }
            } catch (RemoteException e) {
                DiagnosticLogger logger = runtime.logger;
                MeasurementRuntime.checkLogger(logger);
                logger.errors.logWithError("Failed to get conditional properties; remote exception", str2, str, e);
            }
        } finally {
            // Because delivery sits in finally, an unchecked exception from the service still
            // leaves the callback receiving the empty list before the exception propagates.
            SessionStore sessionStore = runtime.sessionStore;
            MeasurementRuntime.checkStore(sessionStore);
            sessionStore.deliverResult(resultCallback, list);
        }
    }
}
