package st.babyli.babylist.feature.checklist.additem

import kotlinx.parcelize.Parcelize
import qa.UiEvent
import qa.UiState
import ta.Screen

@Parcelize
class ChecklistAddItemScreen : Screen {
    data class ChecklistAddItemState(
        val eventSink: (Event) -> Unit,
    ) : UiState

    /**
     * Event has no subtypes here, so nothing can be sent through eventSink.
     */
    sealed interface Event : UiEvent
}
