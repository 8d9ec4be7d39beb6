package unnamed

class InvalidateOnChange(
    val newValue: StateValue,
    val stateHolder: SynchronizedBuffer,
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when the new value equals the lock. When the listener is null, only the
        // pending entries are dropped.
        val didCompute = newValue != stateHolder.lock
        if (didCompute) {
            // Drop the pending entries matched for the new value, then notify the listener
            stateHolder.pending.removeAllMatching(PendingEntryFilter(newValue))

            stateHolder.listener?.invalidate()
        }
    }
}
