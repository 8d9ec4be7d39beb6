/*
 * Runnable that rewrites a stored work spec during an update. It copies the run state from
 * mWorkSpec onto a copy of mOriginalSpec with the generation bumped, then writes the result. It
 * then replaces the spec's tags. Unless the work was already cancelled, it calls markScheduled
 * with -1 and deletes the id through the DAO returned by j().
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.Set;

public final class WorkSpecRescheduler implements Runnable {
    public final WorkDatabase mWorkDatabase;
    public final WorkerRuntimeState mWorkSpec;
    public final WorkerRuntimeState mOriginalSpec;
    public final List mNewWorkSpecs;
    public final String mWorkSpecId;
    public final Set mTags;
    public final boolean mAlreadyCancelled;

    public WorkSpecRescheduler(WorkDatabase workDatabase, WorkerRuntimeState workerRuntimeState, WorkerRuntimeState workerRuntimeState2, List list, String str, Set set, boolean z) {
        this.mWorkDatabase = workDatabase;
        this.mWorkSpec = workerRuntimeState;
        this.mOriginalSpec = workerRuntimeState2;
        this.mNewWorkSpecs = list;
        this.mWorkSpecId = str;
        this.mTags = set;
        this.mAlreadyCancelled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WorkDatabase workDatabase = this.mWorkDatabase;
        ItemDao itemDao = workDatabase.k();
        TagDao tagDao = workDatabase.l();
        WorkerRuntimeState workSpec = this.mWorkSpec;
        WorkStatus.State state = workSpec.state;
        int runAttemptCount = workSpec.runAttemptCount;
        long lastEnqueueTime = workSpec.lastEnqueueTime;
        // The generation is one past the current spec's; for example, 3 becomes 4.
        int generation = workSpec.generation + 1;
        int periodCount = workSpec.periodCount;
        long overrideTime = workSpec.nextScheduleTimeOverride;
        int overrideGeneration = workSpec.nextScheduleTimeOverrideGeneration;
        WorkerRuntimeState originalSpec = this.mOriginalSpec;
        WorkerRuntimeState updatedSpec = WorkerRuntimeState.copy(originalSpec, null, state, null, null, runAttemptCount, lastEnqueueTime, periodCount, generation, overrideTime, overrideGeneration, 12835837);
        // When the original spec's override generation is 1, its override time replaces the copied
        // one, and the copied override generation is incremented, for example from 2 to 3.
        if (originalSpec.nextScheduleTimeOverrideGeneration == 1) {
            updatedSpec.nextScheduleTimeOverride = originalSpec.nextScheduleTimeOverride;
            updatedSpec.nextScheduleTimeOverrideGeneration++;
        }
        itemDao.updateWorkSpec(WorkSpecWrapper.wrapIfNeeded(this.mNewWorkSpecs, updatedSpec));
        String str = this.mWorkSpecId;
        // Old tags are deleted before the new set is inserted, so the set replaces the existing
        // tags instead of merging with them.
        tagDao.deleteByWorkSpecId(str);
        tagDao.insertTags(str, this.mTags);
        // Cancelled work keeps the spec and tag changes but skips the schedule marker and the
        // deletion.
        if (this.mAlreadyCancelled) {
            return;
        }
        itemDao.markScheduled(-1L, str);
        workDatabase.j().delete(str);
    }
}
