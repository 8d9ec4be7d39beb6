/*
 * Reports the end of exposure for one ad unit: when run, it passes the ad unit id and the
 * inherited startElapsedRealtime value to the measurement client's service.
 */
package unnamed;

public final class AdUnitExposureEndTask extends ReportingTask {
    public final String adUnitId;
    public final MeasurementClient measurementClient;

    public AdUnitExposureEndTask(MeasurementClient measurementClient, String adUnitId) {
        super(measurementClient, true);
        this.measurementClient = measurementClient;
        this.adUnitId = adUnitId;
    }

    @Override // unnamed.ReportingTask
    public final void execute() {
        AppMeasurementService appMeasurementService;
        appMeasurementService = this.measurementClient.service;
        // Fails fast when the client has no service, before anything is reported.
        Preconditions.checkNotNull(appMeasurementService);
        appMeasurementService.endAdUnitExposure(this.adUnitId, this.startElapsedRealtime);
    }
}
