/*
 * Declares derived state, nullable first and last indices, and two suspending helpers that run
 * blocks on this source.
 */
package unnamed

interface ScopedSource {
    val state: DerivedState

    val firstIndex: Int?

    val lastIndex: Int?

    suspend fun <R> runSuspended(block: suspend ScopedSource.() -> R): R

    suspend fun <R> mapSuspended(transform: ScopedSource.() -> R): R?
}
