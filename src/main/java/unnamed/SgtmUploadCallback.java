/*
 * Upload response listener that classifies one row's upload, records the outcome and publishes it
 * through a shared AtomicReference. Status 200, 204 or 304 with no exception counts as SUCCESS.
 * Other responses become BACKOFF if the status code is in the retry status list, and FAILURE
 * otherwise. The result code, row id and row detail are queued as a StatusUpdateTask on the
 * service connector before the result is published.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class SgtmUploadCallback implements ResponseListener {
    public final EventDispatcher dispatcher;
    public final AtomicReference result;
    public final UploadRow row;

    public SgtmUploadCallback(EventDispatcher eventDispatcher, AtomicReference atomicReference, UploadRow uploadRow) {
        this.dispatcher = eventDispatcher;
        this.result = atomicReference;
        this.row = uploadRow;
    }

    @Override
    public final void onResponse(String str, int i, Throwable th, byte[] bArr, Map map) {
        UploadResult uploadResult;
        EventDispatcher eventDispatcher = this.dispatcher;
        eventDispatcher.verifyThread();
        UploadRow uploadRow = this.row;
        if ((i == 200 || i == 204 || i == 304) && th == null) {
            MeasurementRuntime runtime = (MeasurementRuntime) eventDispatcher.runtime;
            MeasurementLogger logger = runtime.logger;
            MeasurementRuntime.requireLogger(logger);
            logger.verboseLog.log("[sgtm] Upload succeeded for row_id", Long.valueOf(uploadRow.rowId));
            uploadResult = UploadResult.SUCCESS;
        } else {
            // A success status that comes with an exception also ends up here.
            MeasurementRuntime runtime2 = (MeasurementRuntime) eventDispatcher.runtime;
            MeasurementLogger logger2 = runtime2.logger;
            MeasurementRuntime.requireLogger(logger2);
            logger2.warningLog.log("[sgtm] Upload failed for row_id. response, exception", Long.valueOf(uploadRow.rowId), Integer.valueOf(i), th);
            // The flag holds codes separated by commas, and matching is exact string equality.
            // With a list of "429,503", status 503 gives BACKOFF and 500 gives FAILURE.
            if (Arrays.asList(((String) FlagRegistry.retryStatusCodes.get(null)).split(",")).contains(String.valueOf(i))) {
                uploadResult = UploadResult.BACKOFF;
            } else {
                uploadResult = UploadResult.FAILURE;
            }
        }
        AtomicReference atomicReference = this.result;
        long j = uploadRow.rowId;
        ServiceConnector connector = ((MeasurementRuntime) eventDispatcher.runtime).serviceConnector();
        UploadStatus uploadStatus = new UploadStatus(uploadResult.code, uploadRow.rowId, uploadRow.detail);
        connector.verifyThread();
        connector.verifyInitialized();
        ParcelPayload payload = connector.createPayload(true);
        connector.enqueue(new StatusUpdateTask(connector, payload, uploadStatus));
        MeasurementLogger logger3 = ((MeasurementRuntime) eventDispatcher.runtime).logger;
        MeasurementRuntime.requireLogger(logger3);
        logger3.verboseLog.log("[sgtm] Updated status for row_id", Long.valueOf(j), uploadResult);
        // The result is set and notifyAll is called while the reference's monitor is held, so a
        // thread waiting on it sees the result when it wakes.
        synchronized (atomicReference) {
            atomicReference.set(uploadResult);
            atomicReference.notifyAll();
        }
    }
}
