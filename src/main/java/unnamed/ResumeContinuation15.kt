/*
 * Suspends to obtain the owner repository's value through its getOrFetch call.
 */
package unnamed

class ResumeContinuation15<T>(private val owner: CachedRepository<T>) {

    suspend fun invokeSuspend() = owner.getOrFetch()
}
