/*
 * Callable that tries to start one unit of work. If its stored state is ENQUEUED, it marks it
 * RUNNING, records a run attempt, sets reason -256 and returns true. Otherwise it changes nothing
 * and returns false.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WorkerStatusCallable implements Callable {
    public final WorkerSpec workerSpec;

    public WorkerStatusCallable(WorkerSpec workerSpec) {
        this.workerSpec = workerSpec;
    }

    @Override
    public final Object call() {
        WorkerSpec workerSpec = this.workerSpec;
        ItemDao itemDao = workerSpec.dao;
        String str = workerSpec.id;
        boolean z = false;
        // Only work that is still enqueued is moved to running.
        if (itemDao.getState(str) == WorkInfo.State.ENQUEUED) {
            itemDao.setState(WorkInfo.State.RUNNING, str);
            itemDao.recordRunAttempt(str);
            itemDao.setReason(-256, str);
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
