/*
 * submit wraps each QueuedTask in a PrioritizedFuture that the PriorityBlockingQueue orders by
 * priority and then by sequence. close shuts the pool down and blocks until it terminates, calling
 * shutdownNow on the first interrupt. setPoolSize keeps the core and maximum sizes equal.
 */
package unnamed;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A thread pool which uses a {@link PriorityBlockingQueue} to run tasks with a higher priority earlier.
 * <p>
 * The thread pool size is set to 3 by default.
 */
public final class PriorityThreadPool extends ThreadPoolExecutor implements AutoCloseable {

    public PriorityThreadPool() {
        // Core and maximum are both 3 and the queue is unbounded, so extra tasks wait in priority
        // order instead of starting new threads. The keep-alive of 0 has no effect while core
        // equals maximum.
        super(3, 3, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<>(), new ThreadFactories.DefaultFactory());
    }

    @Override
    public final void close() {
        if ((Object) this == ForkJoinPool.commonPool() || isTerminated()) {
            // Nothing to do once the pool has terminated.
            return;
        }
        shutdown();
        boolean interrupted = false;
        boolean terminated = false;
        // Waits in day-long chunks until terminated. Only the first interrupt calls shutdownNow,
        // later ones are swallowed, and the interrupt status is restored before returning.
        do {
            try {
                terminated = awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        } while (!terminated);
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public final void setPoolSize(int size) {
        // ThreadPoolExecutor rejects a core size above the maximum, so the maximum is raised first
        // when growing. Growing 3 to 5 sets max 5, core 5, max 5; shrinking 3 to 2 sets core 2
        // then max 2.
        if (size > getMaximumPoolSize()) {
            setMaximumPoolSize(size);
        }
        setCorePoolSize(size);
        setMaximumPoolSize(size);
    }

    @Override
    public final Future<?> submit(Runnable task) {
        // Any Runnable that is not a QueuedTask throws ClassCastException. execute is used so the
        // queued element is the comparable PrioritizedFuture itself, which the
        // PriorityBlockingQueue needs for ordering.
        final PrioritizedFuture future = new PrioritizedFuture((QueuedTask) task);
        execute(future);
        return future;
    }

    public static final class PrioritizedFuture extends FutureTask<QueuedTask>
            implements Comparable {

        public final QueuedTask task;

        public PrioritizedFuture(QueuedTask task) {
            // With a null result, get() returns null once the task has run.
            super(task, null);

            this.task = task;
        }

        // Higher priority first; equal priorities are ordered by sequence.
        @Override
        public final int compareTo(Object another) {
            final PrioritizedFuture that = (PrioritizedFuture) another;
            final int tTask, tThat;
            QueuedTask self = task;
            TaskQueue.Priority tSelf = self.priority, tOther = that.task.priority;
            if (tSelf == tOther) {
                // Equal priorities put the lower sequence first; for example, 4 comes before 7.
                tTask = self.sequence;
                tThat = that.task.sequence;
            } else {
                // Operands are swapped so the larger ordinal sorts first: ordinals 2 against 0
                // give 0 - 2 = -2, which places the ordinal-2 task ahead.
                tTask = tOther.ordinal();
                tThat = tSelf.ordinal();
            }
            return tTask - tThat;
        }
    }
}
