/*
 * Wraps a ScheduledExecutorService so that execute and the lifecycle calls go straight to it,
 * while submit goes through AbstractExecutorService. The newTaskFor overrides are where
 * AbstractExecutorService builds each task, so every submitted task becomes a TaskFuture. The
 * submit overrides cast that result to ListenableFutureHolder. close lets the wrapper end a
 * try-with-resources block by shutting the delegate down and waiting for it.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService implements ListeningExecutorService, AutoCloseable {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ScheduledExecutorService scheduledExecutorService) {
        // Throws NullPointerException on a null executor, so the failure shows at construction
        // rather than at first use.
        scheduledExecutorService.getClass();
        this.delegate = scheduledExecutorService;
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    // Shuts down and waits for termination; on interrupt it forces shutdown once and restores the flag at the end.
    @Override // java.lang.AutoCloseable
    public final void close() {
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        // A delegate that has already terminated needs neither shutdown nor waiting.
        boolean terminated = isTerminated();
        if (terminated) {
            return;
        }
        shutdown();
        boolean interrupted = false;
        // Waits in one-day slices. An interrupt does not end the loop, so close returns only after
        // the delegate has terminated.
        while (!terminated) {
            try {
                terminated = awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // Executors.callable turns the runnable into a callable that returns obj, so both forms of
        // submit end in the same TaskFuture type.
        return new TaskFuture<>(Executors.callable(runnable, obj));
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        // super.submit builds its task through newTaskFor, so the object it returns is a
        // TaskFuture, and the cast holds only while TaskFuture is a ListenableFutureHolder.
        return (ListenableFutureHolder) super.submit(runnable);
    }

    @Override
    public final String toString() {
        String base = super.toString();
        String delegateText = String.valueOf(this.delegate);
        // The capacity covers both texts plus the two brackets. For example, a 30-character base
        // and a 20-character delegate text give 52.
        StringBuilder sb = new StringBuilder(delegateText.length() + base.length() + 2);
        sb.append(base);
        sb.append("[");
        sb.append(delegateText);
        sb.append("]");
        return sb.toString();
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable, Object obj) {
        return (ListenableFutureHolder) super.submit(runnable, obj);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final ListenableFutureHolder submit(Callable callable) {
        return (ListenableFutureHolder) super.submit(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Callable callable) {
        return new TaskFuture<>(callable);
    }
}
