/*
 * A ReportingTask that passes one event to the manager's MeasurementService. The event carries a
 * category, a name, a Bundle of values, and the non-interaction and realtime flags. The final long
 * is the given eventId, or the task's startTimeMillis when no id was given.
 */
package unnamed;

import android.os.Bundle;

public final class LogEventTask extends ReportingTask {
    public final Long eventId;
    public final String eventCategory;
    public final String eventName;
    public final Bundle value;
    public final boolean isNonInteraction;
    public final boolean isRealtime;
    public final ReportingManager manager;

    public LogEventTask(ReportingManager reportingManager, Long eventId, String eventCategory, String eventName, Bundle value, boolean isNonInteraction, boolean isRealtime) {
        super(reportingManager, true);
        this.eventId = eventId;
        this.eventCategory = eventCategory;
        this.eventName = eventName;
        this.value = value;
        this.isNonInteraction = isNonInteraction;
        this.isRealtime = isRealtime;
        this.manager = reportingManager;
    }

    @Override
    public final void execute() {
        long jL;
        Long l = this.eventId;
        // A null eventId falls back to startTimeMillis: with eventId null and a start of 1000 the
        // call gets 1000, and with eventId 42 it gets 42.
        if (l != null) {
            jL = l.longValue();
        } else {
            jL = this.startTimeMillis;
        }
        MeasurementService measurementService = this.manager.measurementService;
        // Throws before logging if the manager has no service.
        Preconditions.checkNotNull(measurementService);
        measurementService.logEvent(this.eventCategory, this.eventName, this.value, this.isNonInteraction, this.isRealtime, jL);
    }
}
