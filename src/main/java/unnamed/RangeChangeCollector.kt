/*
 * Tracks the press and drag gestures in progress. It adds each start event to a snapshot list and
 * removes it when the matching release, stop or cancel arrives. A non-empty list means a gesture
 * is underway.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps [list] holding the press and drag interactions that are still in progress.
 */
class RangeChangeCollector(
    private val list: SnapshotStateList<Interaction>,
) : FlowCollector<Interaction> {
    /**
     * Other interactions, such as hover or focus, match no branch and leave the list unchanged.
     */
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> {
                list.add(value)
            }
            is PressInteraction.Release -> {
                // End events carry their start event, which is what gets removed. A cancel clears
                // it just as a release does.
                list.remove(value.press)
            }
            is PressInteraction.Cancel -> {
                list.remove(value.press)
            }
            is DragInteraction.Start -> {
                list.add(value)
            }
            is DragInteraction.Stop -> {
                list.remove(value.start)
            }
            is DragInteraction.Cancel -> {
                list.remove(value.start)
            }
        }
    }
}
