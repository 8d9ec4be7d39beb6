/*
 * Keeps the target list equal to the interactions still in progress: each start event is added,
 * and each matching end event removes the start it carries.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for interaction items; adds started interactions and removes ended ones.
 */
class ItemCollector(private val target: ObservableList<Interaction>) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Any interaction type not listed matches no branch and leaves the target unchanged.
        when (value) {
            is HoverEnter -> {
                target.add(value)
            }
            is HoverExit -> {
                target.remove(value.enter)
            }
            is FocusGained -> {
                target.add(value)
            }
            is FocusLost -> {
                target.remove(value.focus)
            }
            is PressState.Pressed -> {
                target.add(value)
            }
            is PressState.Released -> {
                // Released and Cancelled both remove the original Pressed, so either end clears
                // the press.
                target.remove(value.press)
            }
            is PressState.Cancelled -> {
                target.remove(value.press)
            }
        }
    }
}
