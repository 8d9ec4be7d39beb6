/*
 * Invoking this suspend function returns whatever the owner's read yields.
 */
package unnamed

/**
 * Continuation to invoke [ValueStore.read].
 */
class SuspendInvokeContinuation2<T>(private val owner: ValueStore<T>) : suspend () -> T {

    override suspend fun invoke(): T {
        return owner.read()
    }
}
