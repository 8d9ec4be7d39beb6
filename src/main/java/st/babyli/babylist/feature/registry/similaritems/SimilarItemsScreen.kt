package st.babyli.babylist.feature.registry.similaritems

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegistrySimilarItem
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

@Parcelize
data class SimilarItemsScreen(val regItemId: Int) : Screen {

    /**
     * Callback to the hosting screen; ViewAlternatives carries the reg item id so the host knows
     * whose alternatives to open.
     */
    data class SimilarItemsParentState(val sendEvent: (Event) -> Unit) {
        sealed interface Event {
            data class ViewAlternatives(val regItemId: Int) : Event
        }
    }

    data class State(
        val similarItems: List<RegistrySimilarItem>,
        val eventSink: (Event) -> Unit,
    ) : UiState

    sealed interface Event : NavigationTarget {
        data object ViewAlternativesClicked : Event
    }
}
