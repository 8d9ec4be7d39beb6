/*
 * Runnable that asks an install referrer client for data about the request's package. It checks
 * the runtime's task executor thread before and after the call. It sends a Bundle holding
 * package_name, logs a warning when the reply is null, and logs the message when the call throws.
 * Every path ends by throwing IllegalStateException.
 */
package unnamed;

import android.os.Bundle;

public final class InstallReferrerTask implements Runnable {
    public final InstallReferrerClient referrerService;
    public final ReferrerRequest request;

    public InstallReferrerTask(ReferrerRequest request, InstallReferrerClient requestBuilder, ReferrerRequest referrerRequest) {
        this.referrerService = requestBuilder;
        this.request = request;
    }

    @Override
    public final void run() {
        String packageName = this.request.packageName;
        InstallReferrerClient installReferrerClient = this.referrerService;
        MeasurementRuntime measurementRuntime = this.request.container.runtime;
        TaskExecutor taskExecutor = measurementRuntime.taskExecutor;
        // The executor must be non-null before checkThread is called on it, and the same check is
        // repeated after the exchange.
        MeasurementRuntime.checkNotNull(taskExecutor);
        taskExecutor.checkThread();
        Bundle bundle = new Bundle();
        bundle.putString("package_name", packageName);
        // Any Exception from exchange is caught and logged, so the second thread check and the
        // final throw still run.
        try {
            if (installReferrerClient.exchange(bundle) == null) {
                DiagnosticLogger diagnosticLogger = measurementRuntime.logger;
                MeasurementRuntime.checkNotNull(diagnosticLogger);
                // A null reply is only logged, and run carries on to the same ending.
                diagnosticLogger.warnings.log("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            DiagnosticLogger diagnosticLogger2 = measurementRuntime.logger;
            MeasurementRuntime.checkNotNull(diagnosticLogger2);
            diagnosticLogger2.warnings.logWithDetail("Exception occurred while retrieving the Install Referrer", e.getMessage());
        }
        TaskExecutor taskExecutor2 = measurementRuntime.taskExecutor;
        MeasurementRuntime.checkNotNull(taskExecutor2);
        taskExecutor2.checkThread();
        // This task is not meant to complete on the client side.
        throw new IllegalStateException("Unexpected call on client side");
    }
}
