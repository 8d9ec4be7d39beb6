/*
 * Unpacks a pair of anchors and target, then calls block with the state's scope, those anchors and
 * that target.
 */
package unnamed

class StateUpdateCollectorLambda(
    val block: suspend (AnchoredScope, AnchorPositions<Any?>, Any?) -> Unit,
    val state: AnchoredValueState<Any?>,
) {
    suspend operator fun invoke(it: Pair<AnchorPositions<Any?>, Any?>) {
        val (anchors, target) = it
        block(state.scope, anchors, target)
    }
}
