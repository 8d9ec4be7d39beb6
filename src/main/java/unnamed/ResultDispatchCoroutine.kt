/*
 * Runs execute, then reports DispatchResult.Default to the callback only if execute returns
 * normally.
 */
package unnamed

internal suspend fun DataProvider2.resultDispatchCoroutine(callback: ConsumerAdapter<DispatchResult>) {
    execute()
    callback.accept(DispatchResult.Default)
}
