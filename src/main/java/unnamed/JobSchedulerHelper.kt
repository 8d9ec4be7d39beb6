/*
 * Scopes a JobScheduler to one fixed namespace through forNamespace, available from API 34.
 */
package unnamed

import android.app.job.JobScheduler

object JobSchedulerHelper {
    fun namespacedScheduler(jobScheduler: JobScheduler): JobScheduler {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler")
    }
}
