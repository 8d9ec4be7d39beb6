/*
 * Zero-argument function that, on each invoke, wraps owner and task in a TaskRunnable and submits
 * it to the owner's executor.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ExecuteTaskLambda(
    private val owner: TaskOwner,
    private val task: Task
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        owner.executor().execute(
            TaskRunnable(
                1,
                owner,
                task
            )
        )
    }
}
