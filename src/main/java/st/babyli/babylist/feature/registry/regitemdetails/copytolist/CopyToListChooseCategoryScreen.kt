package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryCategory
import unnamed.AnalyticsEvents
import unnamed.NavEventMarker
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

@Parcelize
data class CopyToListChooseCategoryScreen(
    val registryId: Int,
    val item: RegItem,
    val location: AnalyticsEvents.EventLocation,
) : Screen {

    /**
     * selectedCategoryId is nullable, so State can exist before any category is picked.
     */
    data class State(
        val registryId: Int,
        val registryTitle: String,
        val registryImageUrl: String?,
        val categories: List<RegistryCategory>,
        val selectedCategoryId: Int?,
        val isLoading: Boolean,
        val eventSink: (ChooseCategoryEvent) -> Unit,
    ) : UiState

    /**
     * Each user action reaches the presenter through eventSink as one of these events.
     */
    sealed interface ChooseCategoryEvent : NavigationTarget {
        data object BackPressed : ChooseCategoryEvent

        data class CategoryClicked(
            val category: RegistryCategory,
        ) : ChooseCategoryEvent

        data object SaveClicked : ChooseCategoryEvent
    }

    /**
     * Carries the target registry's id and title after a successful copy.
     */
    @Parcelize
    data class CopiedToListResult(
        val registryId: Int,
        val registryTitle: String,
    ) : NavEventMarker
}
