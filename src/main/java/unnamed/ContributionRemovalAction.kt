/*
 * Cancels a contribution, removes its first equal match from the owner's pending list, then
 * notifies the owner through options().
 */
package unnamed

class ContributionRemovalAction(val owner: SyncChannel) : (Contribution) -> Unit {
    override fun invoke(it: Contribution) {
        it.cancel()
        val pending = owner.pending
        val content = pending.content
        val size = pending.size
        var index = -1
        for (i in 0 until size) {
            if (content[i] == it) {
                index = i
                break
            }
        }
        if (index >= 0) {
            pending.removeAt(index)
        }
        // Runs even when nothing was removed, so a pending list that was already empty still
        // triggers options().
        if (pending.size == 0) {
            owner.options()
        }
    }
}
