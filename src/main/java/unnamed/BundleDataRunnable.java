/*
 * Runnable that checks service availability through the service connector. If the check fails, it
 * answers the receiver at once with an empty byte array. If the check passes, it queues a
 * BundleTask that carries the request, the name and the receiver.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class BundleDataRunnable implements Runnable {
    public final cli receiver;
    public final BundleRequest request;
    public final String name;
    public final AppMeasurementDynamiteService service;

    public BundleDataRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, cli receiver, BundleRequest bundleRequest, String str) {
        this.receiver = receiver;
        this.request = bundleRequest;
        this.name = str;
        this.service = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        ServiceConnector connector = this.service.a.serviceConnector();
        // SgtmUploadCallback makes the same thread check, then the same initialized check, before
        // it enqueues work on the connector.
        connector.verifyThread();
        connector.verifyInitialized();
        MeasurementRuntime runtime = (MeasurementRuntime) connector.runtime;
        RuntimeComponent utils = runtime.utils;
        MeasurementRuntime.requireComponent(utils);
        MeasurementRuntime utilsRuntime = (MeasurementRuntime) utils.runtime;
        // Any nonzero result counts as unavailable. Only 0 lets the bundle task be queued.
        int availability = PlayServicesAvailability.instance.check(utilsRuntime.appContext, 12451000);
        cli callback = this.receiver;
        if (availability != 0) {
            MeasurementLogger logger = runtime.logger;
            MeasurementRuntime.requireLogger(logger);
            logger.warningLog.log("Not bundling data. Service unavailable or out of date");
            MeasurementUtils measurementUtils = runtime.utils;
            MeasurementRuntime.requireComponent(measurementUtils);
            // On this path the receiver gets an empty byte array instead of bundled data, and
            // nothing is enqueued.
            measurementUtils.sendBytes(callback, new byte[0]);
            return;
        }
        connector.enqueue(new BundleTask(connector, this.request, this.name, callback));
    }
}
