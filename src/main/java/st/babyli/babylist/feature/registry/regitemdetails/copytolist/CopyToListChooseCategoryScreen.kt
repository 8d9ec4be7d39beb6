package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryCategory
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class CopyToListChooseCategoryScreen(
    val registryId: Int,
    val regItem: RegItem,
    val location: AnalyticsEvents.EventLocation,
) : Screen {

    /**
     * selectedCategoryId is nullable, so the state can exist before any category is picked.
     */
    data class ChooseCategoryState(
        val regId: Int,
        val title: String,
        val thumbUrl: String?,
        val categories: List<RegistryCategory>,
        val selectedCategoryId: Int?,
        val isSaving: Boolean,
        val eventSink: (ChooseCategoryEvent) -> Unit,
    ) : CircuitUiState

    /**
     * Each user action reaches the presenter through eventSink as one of these events.
     */
    sealed interface ChooseCategoryEvent : CircuitUiEvent {
        data object Back : ChooseCategoryEvent

        /** Choosing a category copies the item into it at once. */
        data class Select(
            val categoryId: Int,
        ) : ChooseCategoryEvent
    }

    /**
     * Carries the id of the registry the copy was made in and its title, after a successful copy.
     */
    @Parcelize
    data class CopiedToListResult(
        val fromRegistryId: Int,
        val toRegistryTitle: String,
    ) : PopResult
}
