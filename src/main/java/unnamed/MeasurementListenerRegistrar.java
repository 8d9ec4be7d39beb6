/*
 * Reporting task that registers a listener bridge on the host's measurement service when executed;
 * the service is read and null-checked at execution time, not at construction.
 */
package unnamed;

public final class MeasurementListenerRegistrar extends ReportingTask {
    public final ListenerEventBridge listener;
    public final MeasurementServiceHost owner;

    public MeasurementListenerRegistrar(MeasurementServiceHost host, ListenerEventBridge bridge) {
       super(host, true);
       this.listener = bridge;
       this.owner = host;
    }

    @Override
    public final void execute() {
       AppMeasurementService service = this.owner.service;
       Preconditions.checkNotNull(service);
       service.registerOnMeasurementEventListener(this.listener);
    }
}
