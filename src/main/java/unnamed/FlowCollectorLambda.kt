/*
 * Keeps selection handles in step with a boolean Compose state. invoke turns a reader of that
 * state into a flow. For each emitted value, the collector shows the handles only when the value
 * is true and the owner is active, and dismisses them otherwise.
 */
package unnamed

import androidx.compose.runtime.MutableState

class FlowCollectorLambda(
    private val owner: TextSelectionLayout,
    private val sourceFlow: MutableState,
    private val eventFlow: ReferenceHolder,
    private val targetState: ModifierState,
    private val coroutineScope: CoroutineScopeHolder,
)
{
    suspend operator fun invoke()
    {
        try
        {
            snapshotFlowOf(StateReader(sourceFlow, 0))
                .collect(Collector(owner, eventFlow, targetState, coroutineScope))
        }
        finally
        {
            // Runs when collection ends by cancellation or by an error, so the handles are not
            // left on screen once the state is no longer watched.
            SelectionHandles.dismiss(owner = owner)
        }
    }

    private class Collector(
        private val owner: TextSelectionLayout,
        private val eventFlow: ReferenceHolder,
        private val targetState: ModifierState,
        private val coroutineScope: CoroutineScopeHolder,
    ) : ValueCollector<Boolean>
    {
        override suspend fun emit(value: Boolean)
        {
            val ownsSelection = value
            // A true value alone is not enough: if the owner is inactive, the handles are
            // dismissed as well.
            if (ownsSelection && owner.isActive()) {
                // The layout node and focus direction are read from targetState at each emission,
                // so every call uses their current values.
                SelectionHandles.show(
                    eventFlow = eventFlow,
                    owner = owner,
                    abstractLayoutNode = targetState.layoutNode(),
                    coroutineScope = coroutineScope,
                    focusDirection = targetState.direction,
                );
            } else {
                SelectionHandles.dismiss(owner = owner);
            }
        }
    }
}
