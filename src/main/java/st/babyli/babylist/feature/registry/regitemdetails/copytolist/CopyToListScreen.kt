package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class CopyToListScreen(
    val item: RegItem,
    val currentRegistryId: Int,
    val location: AnalyticsEvents.EventLocation,
) : Screen {

    /** The item the copy was started from; back hands its id to the screen below. */
    val parentRegistryItemId: Int? get() = item.id

    /**
     * currentRegistryId is held alongside registries, the list the user picks a target from.
     */
    data class CopyToListState(
        val item: RegItem,
        val currentRegistryId: Int,
        val registries: List<Registry>,
        val eventSink: (CopyToListEvent) -> Unit,
    ) : CircuitUiState

    sealed interface CopyToListEvent : CircuitUiEvent {
        data object CopyToListBackPressed : CopyToListEvent

        data class RegistrySelected(
            val registry: Registry,
        ) : CopyToListEvent
    }

    /**
     * What the screen hands back when it closes: back with the item's id, or the item paired with
     * the registry chosen to copy it to (the registry travels as a raw value; results are handed
     * over in memory).
     */
    sealed interface CopyToListScreenResult : PopResult {
        @Parcelize
        data class BackPressed(val regItemId: Int) : CopyToListScreenResult

        @Parcelize
        data class CopyRegistryItem(val item: RegItem, val registry: @RawValue Registry) : CopyToListScreenResult
    }
}
