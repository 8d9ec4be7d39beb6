package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import unnamed.AnalyticsEvents
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

@Parcelize
data class CopyToListScreen(
    val item: RegItem,
    val currentRegistryId: Int,
    val location: AnalyticsEvents.EventLocation,
) : Screen {

    /**
     * currentRegistryId is held alongside registries, the list the user picks a target from.
     */
    data class State(
        val item: RegItem,
        val currentRegistryId: Int,
        val registries: List<Registry>,
        val eventSink: (CopyToListEvent) -> Unit,
    ) : UiState

    sealed interface CopyToListEvent : NavigationTarget {
        data object BackPressed : CopyToListEvent

        data class RegistrySelected(
            val registry: Registry,
        ) : CopyToListEvent
    }
}
