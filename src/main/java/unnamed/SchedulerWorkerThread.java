/*
 * Worker thread for a gxi scheduler. It first takes a permit from scheduler.j, then drains its
 * BlockingQueue, running each dxi task, and waits up to 30 seconds on its lock whenever the queue
 * is empty. It retires when the queue is still empty after that wait. Retiring happens under
 * scheduler.i: it releases the permit, calls notifyAll on i, and clears whichever of scheduler.c
 * or scheduler.d refers to this thread.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

public final class SchedulerWorkerThread extends Thread {
    /**
     * Written under scheduler.i so that the permit is released at most once, even though the idle
     * path reaches retire twice.
     */
    public boolean terminated = false;
    /**
     * Monitor for the idle wait in run.
     */
    public final Object lock;
    public final BlockingQueue queue;
    public final gxi scheduler;

    public SchedulerWorkerThread(gxi scheduler, String str, BlockingQueue blockingQueue) {
        this.scheduler = scheduler;
        lqc.h(blockingQueue);
        this.lock = new Object();
        this.queue = blockingQueue;
        setName(str);
    }

    public final void retire() {
        gxi scheduler = this.scheduler;
        synchronized (scheduler.i) {
            if (!this.terminated) {
                scheduler.j.release();
                scheduler.i.notifyAll();
                // Clears whichever scheduler slot refers to this thread. If neither does, it logs
                // the mismatch and still marks itself terminated.
                if (this == scheduler.c) {
                    scheduler.c = null;
                } else if (this == scheduler.d) {
                    scheduler.d = null;
                } else {
                    wti logger = ((kxi) scheduler.a).i;
                    kxi.l(logger);
                    logger.f.a("Current scheduler thread is neither worker nor network");
                }
                this.terminated = true;
            }
        }
    }

    @Override
    public final void run() {
        gxi scheduler = this.scheduler;
        boolean acquired = false;
        // Retries the acquire after each interruption and logs it, so tasks never run before a
        // permit is held.
        while (!acquired) {
            try {
                scheduler.j.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                wti diagnosticLogger = ((kxi) scheduler.a).i;
                kxi.l(diagnosticLogger);
                diagnosticLogger.i.b(String.valueOf(getName()).concat(" was interrupted"), e);
            }
        }
        try {
            // Tasks whose b flag is true run at the thread's starting priority. The others run at
            // 10, Process.THREAD_PRIORITY_BACKGROUND.
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                dxi task = (dxi) this.queue.poll();
                if (task != null) {
                    android.os.Process.setThreadPriority(!task.b ? 10 : threadPriority);
                    task.run();
                } else {
                    synchronized (this.lock) {
                        // Waits only if the queue is still empty when rechecked under the lock.
                        if (this.queue.peek() == null) {
                            try {
                                this.lock.wait(30000L);
                            } catch (InterruptedException e2) {
                                wti diagnosticLogger2 = ((kxi) scheduler.a).i;
                                kxi.l(diagnosticLogger2);
                                diagnosticLogger2.i.b(String.valueOf(getName()).concat(" was interrupted"), e2);
                            }
                        }
                    }
                    // Emptiness is checked again under scheduler.i, the lock retire also takes. If
                    // a task has arrived, the loop keeps running instead of retiring.
                    synchronized (scheduler.i) {
                        if (this.queue.peek() == null) {
                            retire();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Runs on every exit, including exceptions from task.run(). After the idle-path
            // retire, the terminated flag makes this call do nothing.
            retire();
        }
    }
}
