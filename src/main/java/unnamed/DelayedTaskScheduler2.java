/*
 * Holds the arguments of a fixed-delay schedule. When schedule is called with a completer, it
 * submits a repeating runner that wraps the task and the completer to the delegating scheduler's
 * executor.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskScheduler2 implements ScheduledTaskFuture.Scheduler {
    public final DelegatingScheduler scheduledExecutorService;
    public final Runnable runnable;
    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;

    public DelayedTaskScheduler2(DelegatingScheduler scheduledExecutorService, Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        this.scheduledExecutorService = scheduledExecutorService;
        this.runnable = runnable;
        this.initialDelay = j;
        this.delay = j2;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(ScheduledTaskFuture.Completer completer) {
        DelegatingScheduler scheduler = this.scheduledExecutorService;
        // With scheduleWithFixedDelay, the first run starts after initialDelay and each later run
        // starts delay units after the previous one ends.
        return scheduler.executorService.scheduleWithFixedDelay(new RepeatingTaskRunner(scheduler, this.runnable, completer), this.initialDelay, this.delay, this.unit);
    }
}
