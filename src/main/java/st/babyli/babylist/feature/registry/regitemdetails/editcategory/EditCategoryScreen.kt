/*
 * Defines the parcelable edit-category screen key, together with its UI events, the state the
 * presenter emits and the parcelable result that is popped back after a save.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editcategory

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.registry.RegistryCategory
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class EditCategoryScreen(val categoryId: Int?) : Screen {
    sealed interface EditCategoryEvent : CircuitUiEvent {
        data class TitleUpdated(val titleInput: String) : EditCategoryEvent
        data class PrivacyCheckChanged(val isChecked: Boolean) : EditCategoryEvent
    }

    data class State(
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val isNew: Boolean,
        val title: String,
        val isLoading: Boolean,
        val isPrivate: Boolean,
        val isEditable: Boolean,
        val titleHasError: Boolean,
        val eventSink: (EditCategoryEvent) -> Unit,
    ) : CircuitUiState

    /**
     * Carries the saved or created category back to the screen that opened this one.
     */
    @Parcelize
    data class Result(val category: RegistryCategory) : PopResult
}
