/*
 * Yields a Pending source's value as read; otherwise prepares the owner and does a non-forced
 * read.
 */
package unnamed

internal class CallWithFallback(val owner: ValueStore<Any>) {
    suspend fun run(): StoreState<Any?> {
        val atom = owner.source
        val state = atom.value()
        return if (state is Pending) {
            atom.value()
        } else {
            try {
                owner.prepare()
            } catch (t: Throwable) {
                // Prepare errors become ReadFailure(-1, t) rather than propagating to the caller.
                return ReadFailure(-1, t)
            }
            owner.read(forceRefresh = false)
        }
    }
}
