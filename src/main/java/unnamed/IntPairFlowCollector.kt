/*
 * Suspending block that turns reads of the position state into a snapshot flow and hands each
 * emitted pair to the action through IntPairEmitter. Collecting suspends the calling coroutine for
 * as long as the flow keeps emitting.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class IntPairFlowCollector(
    private val state: PositionState,
    private val action: (Int, Int) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = SnapshotFlows.snapshotFlow(PairReader(state, 1))
        flow.collect(IntPairEmitter(action))
    }

}
