package unnamed;

/**
 * Task that requests user properties from the service of its {@link AnalyticsClient}
 * and hands the result to {@link #callback}.
 */
public final class UserPropertiesUpdateTask extends ReportingTask {

    /**
     * The client that started this task.
     */
    public final AnalyticsClient owner;

    public final String userId;

    public final String propertyName;

    public final boolean isOptIn;

    /**
     * Receives the result; gets null when the task completes without one.
     */
    public final PropertiesReceiver callback;

    public UserPropertiesUpdateTask(AnalyticsClient owner, String userId, String propertyName, boolean isOptIn, PropertiesReceiver callback) {
        super(owner, true);
        this.userId = userId;
        this.propertyName = propertyName;
        this.isOptIn = isOptIn;
        this.callback = callback;
        this.owner = owner;
    }

    /**
     * Execute the actual request.
     */
    @Override
    public final void execute() {
        // The service is read from the owner each time the task executes, not when it is built.
        AnalyticsService service = owner.service;
        // Execution stops here if the owner has no service, before any request is made.
        Preconditions.checkNotNull(service);
        service.getUserProperties(userId, propertyName, isOptIn, callback);
    }

    @Override
    public final void onComplete() {
        // onComplete always delivers null, so the callback must accept a null result.
        callback.deliver(null);
    }
}
