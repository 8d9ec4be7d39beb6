/*
 * Runs after a measurement upload request has been processed. It logs that fact and tells the
 * service owning the job that the given job parameters are finished.
 */
package unnamed;

import android.app.job.JobParameters;

public final class AppMeasurementJobRunnable implements Runnable {
    public final MeasurementServiceHelper helper;
    public final DiagnosticLogger logger;
    public final JobParameters params;

    public AppMeasurementJobRunnable(MeasurementServiceHelper helper, DiagnosticLogger logger, JobParameters params) {
        this.helper = helper;
        this.logger = logger;
        this.params = params;
    }

    @Override
    public final void run() {
        // The service is cast to MeasurementJobCallback, so a helper whose service is not of that
        // type fails here with a ClassCastException.
        logger.verbose.log("AppMeasurementJobService processed last upload request.");
        ((MeasurementJobCallback) helper.service).jobFinished(params);
    }
}
