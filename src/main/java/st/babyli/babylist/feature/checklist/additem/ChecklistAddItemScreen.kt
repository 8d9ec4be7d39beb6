package st.babyli.babylist.feature.checklist.additem

import kotlinx.parcelize.Parcelize
import unnamed.UiEvent
import unnamed.UiState
import unnamed.Screen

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
