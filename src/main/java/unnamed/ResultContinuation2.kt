/*
 * Runs the owner's load with a null argument and returns its Result.
 */
package unnamed

import kotlin.Result

internal class ResultContinuation2(
    internal val owner: SuspendingLoader
) {
    suspend fun invoke(): Result<Any?> = owner.load(null)
}
