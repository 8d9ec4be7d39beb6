/*
 * Wraps a scheduled future in a Runnable whose run cancels it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelScheduledFutureTask implements Runnable {
    public final ScheduledFuture future;

    public CancelScheduledFutureTask(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void run() {
        // Passing true interrupts the task's thread if it is already running.
        this.future.cancel(true);
    }
}
