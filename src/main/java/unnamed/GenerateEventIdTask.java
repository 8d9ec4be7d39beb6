/*
 * Reporting task that asks the owner's MeasurementService to generate an event id and deliver it
 * to the callback; the service must already be set when execute runs.
 */
package unnamed;

public final class GenerateEventIdTask extends ReportingTask {
    public final EventIdCallback callback;
    public final MeasurementClient owner;

    public GenerateEventIdTask(MeasurementClient client, EventIdCallback eventIdCallback) {
        super(client, true);
        this.callback = eventIdCallback;
        this.owner = client;
    }

    @Override
    public final void execute() {
        MeasurementService measurementService = this.owner.service;
        NullChecks.checkNotNull(measurementService);
        measurementService.generateEventId(this.callback);
    }

    @Override
    public final void onComplete() {
        // The callback is always completed with null here, whatever execute produced.
        this.callback.complete(null);
    }
}
