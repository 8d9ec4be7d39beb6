package unnamed;

public final class GetUserPropertiesTask extends ReportingTask {
    public final String origin;
    public final TaskOwner owner;
    public final String param;
    public final UserPropertiesCallback uriString;

    public GetUserPropertiesTask(TaskOwner taskOwner, String origin, String param, UserPropertiesCallback uriString) {
        super(taskOwner, true);
        this.origin = origin;
        this.param = param;
        this.uriString = uriString;
        this.owner = taskOwner;
    }

    @Override
    public final void doExecute() {
        AppMeasurementService appMeasurementService = this.owner.service;
        // The owner's service must be set by the time the task executes. This check comes before
        // any call on it.
        Preconditions.checkNotNull(appMeasurementService);
        appMeasurementService.getConditionalUserProperties(this.origin, this.param, this.uriString);
    }

    /**
     * The callback receives null on completion, so it must accept a null result.
     */
    @Override
    public final void onComplete() {
        this.uriString.onResult(null);
    }
}
