/*
 * Reacts to a selection by packaging the selected spec, together with the work list, configuration
 * and WorkDatabase held since construction, into a RescheduleTask.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements SelectionListener {
    public final Executor executor;
    public final List work;
    public final androidx.work.a configuration;
    public final WorkDatabase workDatabase;

    public WorkExecutionListener(QueuedExecutor executor, List work, androidx.work.a configuration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.work = work;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override // unnamed.SelectionListener
    public final void onSelected(ItemSpec spec, boolean needsReschedule) {
        // A new task is created per call and handed to the executor, so the rescheduling runs
        // wherever the executor runs it rather than inside onSelected.
        RescheduleTask task = new RescheduleTask(work, spec, configuration, workDatabase);
        executor.execute(task);
    }
}
