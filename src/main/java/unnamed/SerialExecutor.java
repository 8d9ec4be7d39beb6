/*
 * Runs submitted tasks one at a time on the wrapped executor, in submission order. execute queues
 * a wrapper and starts it only when no task is active. Each wrapper's finally block then starts
 * the next queued task. queue and active are shared between the two paths and are touched only
 * while lock is held.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements q0f {

    public final Executor executor;
    public final ArrayDeque<SerialRunnable> queue;
    /**
     * Null means idle; scheduleNext sets it to the task it just started, or to null when the queue
     * is empty.
     */
    public Runnable active;
    public final Object lock;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.queue = new ArrayDeque<>();
        this.lock = new Object();
    }

    // Internal runnable wrapper: decorates the task so the next queued item is
    // scheduled after the current one completes (run or exception).
    public static final class SerialRunnable implements Runnable {

        public final SerialExecutor owner;
        public final Runnable task;

        public SerialRunnable(SerialExecutor owner, Runnable task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public final void run() {
            try {
                task.run();
            } finally {
                // The lock is needed because scheduleNext changes queue and active, which execute
                // also reads.
                synchronized (owner.lock) {
                    owner.scheduleNext();
                }
            }
        }
    }

    /**
     * Must be called with lock held; both callers, execute and SerialRunnable.run, take it first.
     */
    public final void scheduleNext() {
        Runnable next = queue.poll();
        active = next;
        if (next != null) {
            executor.execute(next);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (lock) {
            queue.add(new SerialRunnable(this, runnable));
            // When two tasks are submitted back to back, the first starts here; the second only
            // waits in the queue until the first's finally polls it.
            if (active == null) {
                scheduleNext();
            }
        }
    }
}
