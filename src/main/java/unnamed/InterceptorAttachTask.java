/*
 * Installs the given event interceptor on the session's measurement service when the task
 * executes. The service is read and null-checked at run time, not at construction.
 */
package unnamed;

public final class InterceptorAttachTask extends ReportingTask {
    public final EventInterceptor eventInterceptor;
    public final TaskSession session;
    
    public InterceptorAttachTask(TaskSession session, EventInterceptor eventInterceptor) {
        super(session, true);
        this.eventInterceptor = eventInterceptor;
        this.session = session;
    }
    
    @Override
    public void execute() {
        AppMeasurementService service = session.measurementService;
        Preconditions.checkNotNull(service);
        service.setEventInterceptor(eventInterceptor);
    }
}
