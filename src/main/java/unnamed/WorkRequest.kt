/*
 * Base for work requests holding an id, a WorkerRuntimeState spec and tags. Its Builder starts
 * with a random id, a spec for the worker class and that class name as the first tag. build asks
 * the subclass for an instance, rejects invalid expedited settings, fills a missing traceTag from
 * the worker class's last name segment, then gives the builder a new id and a rebuilt spec.
 */
package unnamed

import androidx.work.Data
import androidx.work.ListenableWorker
import java.util.UUID

/**
 * A class for storing all the common configurations for [WorkRequest].
 */
abstract class WorkRequest(
    val id: UUID,
    val workSpec: WorkerRuntimeState,
    tags: HashSet<String>
) {
    /**
     * The same HashSet object passed in, typed as a read-only Set.
     */
    val tags: Set<String> = tags

    /**
     * Builder used to construct a [WorkRequest].
     */
    abstract class Builder<B : Builder<B, *>, W : WorkRequest>(workerClass: Class<out ListenableWorker>) {
        var backoffCriteriaSet: Boolean = false
        /**
         * Replaced by a new random id at the end of each successful build.
         */
        var id: UUID = UUID.randomUUID()
        /**
         * The spec's id string comes from the initial id above.
         */
        var workSpec = WorkerRuntimeState(
            id.toString(),
            workerClassName = workerClass.name
        )
        /**
         * A linked set keeps insertion order, so the worker class name stays first.
         */
        val tags = linkedSetOf<String>()

        init {
            val tag = workerClass.name
            tags.add(tag)
        }

        /**
         * Constructs the WorkRequest.
         *
         * @return constructed WorkRequest
         */
        fun build(): W? {
            // createInstance is called before the checks and before traceTag is filled in.
            createInstance().let { result ->
                workSpec.run {
                    // Constraints other than network and storage, which expedited work may not
                    // use.
                    val hasConstraints = constraints.hasContentUriTriggers() ||
                            constraints.requiresBatteryNotLow ||
                            constraints.requiresCharging ||
                            constraints.requiresDeviceIdle

                    if (expedited) {
                        if (hasConstraints) {
                            // The return null after it runs only if throwIllegal returns normally,
                            // which is why build returns a nullable W.
                            Preconditions.throwIllegal("Expedited jobs only support network and storage constraints")
                            return null
                        }
                        // Any positive initial delay is rejected for expedited work; zero passes.
                        if (initialDelay > 0) {
                            Preconditions.throwIllegal("Expedited jobs cannot be delayed")
                            return null
                        }
                    }

                    if (traceTag == null) {
                        // Example: "a.b.MyWorker" splits into three parts and gives "MyWorker"; a
                        // name without dots gives the whole name.
                        val name = workerClassName.split(".")

                        val tag = if (name.size == 1) {
                            name[0]
                        } else {
                            name[name.size - 1]
                        }

                        // Tags longer than 127 characters are cut to their first 127.
                        traceTag = if (tag.length <= 127) {
                            tag
                        } else {
                            tag.substring(0, 127)
                        }
                    }
                    // The new id lets the next build from this builder produce a request with a
                    // distinct id.
                    this@Builder.id = UUID.randomUUID()
                    // Copy of the current spec under the new id.
                    workSpec = WorkerRuntimeState(
                        id = this@Builder.id.toString(),
                        state = state,
                        workerClassName = workerClassName,
                        inputMergerClassName = inputMergerClassName,
                        input = Data(input),
                        output = Data(output),
                        initialDelay = initialDelay,
                        intervalDuration = intervalDuration,
                        flexDuration = flexDuration,
                        constraints = WorkConstraints(constraints),
                        runAttemptCount = runAttemptCount,
                        backoffPolicy = backoffPolicy,
                        backoffDelayDuration = backoffDelayDuration,
                        lastEnqueueTime = lastEnqueueTime,
                        minimumRetentionDuration = minimumRetentionDuration,
                        scheduleRequestedAt = scheduleRequestedAt,
                        expedited = expedited,
                        outOfQuotaPolicy = outOfQuotaPolicy,
                        periodCount = periodCount,
                        nextScheduleTimeOverride = nextScheduleTimeOverride,
                        nextScheduleTimeOverrideGeneration = nextScheduleTimeOverrideGeneration,
                        stopReason = stopReason,
                        traceTag = traceTag
                    )
                }

                // Unchecked cast: the BackoffWorkRequest from createInstance must really be a W,
                // or callers get a ClassCastException where they use it.
                return result as W
            }
        }

        /**
         * Creates a new request.  Implementation of this method should be done inside of the concrete
         * [Builder] that will be used to construct the new [WorkRequest].
         */
        abstract fun createInstance(): BackoffWorkRequest
    }
}
