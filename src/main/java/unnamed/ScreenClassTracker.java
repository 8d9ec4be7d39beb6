/*
 * Reporting task that asks the host's measurement API for the current screen class and delivers
 * the answer to listener; onComplete hands listener null instead.
 */
package unnamed;

public final class ScreenClassTracker extends ReportingTask {
    public final ValueReceiver listener;
    public final MeasurementHost host;

    public ScreenClassTracker(MeasurementHost host, ValueReceiver listener) {
        super(host, true);
        this.listener = listener;
        this.host = host;
    }

    @Override // unnamed.ReportingTask
    public final void execute() {
        MeasurementApi api = this.host.api;
        // host.api is checked here, so a missing API fails at this point rather than at the call
        // below.
        Checks.checkNotNull(api);
        api.getCurrentScreenClass(this.listener);
    }

    @Override // unnamed.ReportingTask
    public final void onComplete() {
        this.listener.receive(null);
    }
}
