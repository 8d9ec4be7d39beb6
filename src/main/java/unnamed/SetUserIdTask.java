/*
 * Reporting task that, when executed, passes the user id and the task's start time to the
 * measurement service held by the SDK.
 */
package unnamed;

public final class SetUserIdTask extends ReportingTask {
    public final String userId;
    public final MeasurementSdk presenter;

    public SetUserIdTask(MeasurementSdk sdk, String userId) {
        super(sdk, true);
        this.userId = userId;
        this.presenter = sdk;
    }

    @Override
    public final void execute() {
        AppMeasurementService appMeasurementService = this.presenter.service;
        // The service is read when the task runs, not when it is built, and is checked for null
        // before use.
        Preconditions.checkNotNull(appMeasurementService);
        appMeasurementService.setUserId(this.userId, this.startTimeMillis);
    }
}
