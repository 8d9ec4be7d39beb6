/*
 * Reporting task that asks the host's AppMeasurementService for the current screen name, with the
 * stored callback receiving the answer; onComplete instead hands the callback null.
 */
package unnamed;

public final class ScreenNameTracker extends ReportingTask {
    public final ResultCallback listener;
    public final ServiceHost host;

    public ScreenNameTracker(ServiceHost host, ResultCallback listener) {
        this.listener = listener;
        this.host = host;
        super(host, true);
    }

    @Override
    public final void onComplete() {
        this.listener.onResult(null);
    }

    @Override
    public final void execute() {
        AppMeasurementService appMeasurementService = this.host.service;
        Preconditions.h(appMeasurementService);
        appMeasurementService.getCurrentScreenName(this.listener);
    }
}
