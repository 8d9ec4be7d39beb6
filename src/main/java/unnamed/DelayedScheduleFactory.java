/*
 * Turns a stored task, delay and unit into a scheduled run on the dm5 scheduler's b executor,
 * handing the em5.a completer to the task wrapper.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedScheduleFactory implements em5.b {
    public final dm5 scheduler;
    public final Callable task;
    public final long delay;
    public final TimeUnit unit;

    public DelayedScheduleFactory(dm5 scheduler, Callable task, long delay, TimeUnit unit) {
        super();
        this.scheduler = scheduler;
        this.task = task;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture a(em5.a completer) {
        dm5 service = this.scheduler;
        // Each call schedules a new am5 wrapper, so calling a twice schedules the task twice.
        return service.b.schedule(new am5(service, this.task, completer), this.delay, this.unit);
    }
}
