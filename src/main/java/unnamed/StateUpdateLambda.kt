/*
 * Sets the drag target and runs block for each change of anchors and target through
 * RestartingCollector. Then, if the state accepts the value, it drags to that value's anchor
 * position with the current velocity and settles there.
 */
package unnamed

class StateUpdateLambda(
    val state: AnchoredValueState<Any?>,
    val value: Any?,
    val block: suspend (AnchoredScope, AnchorPositions<Any?>, Any?) -> Unit,
) {
    suspend operator fun invoke() {
        state.dragTarget.value = value
        RestartingCollector.restartOnChange(
            AnchorTargetSource(state, 0),
            StateUpdateCollectorLambda(block, state)::invoke,
        )

        if (state.acceptsValue(value)) {
            val position = state.anchors().positionOf(value)
            state.scope.dragTo(position, state.velocity.current())
            state.currentValue.value = value
            state.onValueSettled(value)
        }
    }
}
