/*
 * Invoking an instance suspends on loader.scope.fetch with the stored key and returns its result.
 */
package unnamed

class FetchSuspendLambda(
    private val loader: FontBatchLoader,
    private val key: FetchRequest,
) {
    suspend operator fun invoke(): Any? = this.loader.scope.fetch(key)
}
