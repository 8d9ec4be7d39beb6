/*
 * Replays an array of per-index change kinds against a host, calling its added or removed handler
 * with the collector and that index.
 */
package unnamed

class ChangeDispatchLambda(
    private val changes: Array<TrackingStates.ChangeKind>,
    private val host: StateSource,
    private val collector: ChangeCollector
) {
    suspend operator fun invoke() {
        changes.forEachIndexed { index, kind ->
            when (kind) {
                // NO_OP entries are skipped, so only flipped indexes reach the host.
                TrackingStates.ChangeKind.NO_OP -> {}
                TrackingStates.ChangeKind.ADD -> host.onAdded(collector, index)
                TrackingStates.ChangeKind.REMOVE -> host.onRemoved(collector, index)
            }
        }
    }
}
