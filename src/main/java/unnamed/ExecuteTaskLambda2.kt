/*
 * Invoking it wraps owner and runnable in an ExecuteTaskRunnable and hands that to owner's
 * executor.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ExecuteTaskLambda2(
    val owner: TaskHost,
    val runnable: TaskRequest
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        owner.executor().execute(ExecuteTaskRunnable(owner, runnable))
    }
}
