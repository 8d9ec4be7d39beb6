/*
 * Stores the resumed result and sets the top bit of labelFlags, then re-enters owner.fetch(false)
 * and returns its Result.
 */
package unnamed

internal class AsyncResultContinuation(private val owner: ResultOwner) {
    var result: Any? = null
    var labelFlags: Int = 0

    suspend fun invokeSuspend(result: Any?): Result<Any?> {
            this.result = result
            this.labelFlags = labelFlags or Int.MIN_VALUE
            return owner.fetch(false)
    }
}
