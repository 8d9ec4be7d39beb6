/*
 * Extends AsyncLoader with a suspending function that takes and returns a T.
 */
package unnamed

interface SuspendCallback<T> : AsyncLoader<T> {

    suspend fun invokeSuspending(value: T): T
}
