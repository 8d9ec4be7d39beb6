/*
 * Defines the parcelable screen key that carries the event location, the state the presenter
 * returns, the UI events its sink handles, and the per-category UI model. State computes its
 * derived values once, at construction, from its own fields. The item count and description
 * resource follow the filter, and the subcategory totals are summed over the categories list it
 * was given.
 */
package st.babyli.babylist.feature.registry.checklist.landing

import unnamed.AnalyticsEvents

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.placements.BannerScreen
import com.slack.circuit.runtime.CircuitUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import unnamed.ChecklistFilter
import unnamed.RegistryChecklist
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import unnamed.AnalyticsEvents.EventLocation
import unnamed.orZero
import st.babyli.babylist.R

@Parcelize
data class RegistryChecklistLandingScreen(
    val eventLocation: EventLocation,
) : Screen {

    /**
     * All fields have defaults, so State() is a not-loading, empty state whose sink ignores
     * events.
     */
    data class State(
        val loading: Boolean = false,
        val checklist: RegistryChecklist? = null,
        val showCyoaTransferBanner: Boolean = false,
        val selectedFilter: ChecklistFilter = ChecklistFilter.ALL,
        val categories: ImmutableList<ParentCategoryUiModel> = persistentListOf(),
        val bannerState: BannerScreen.State = BannerScreen.State(),
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState {

        // The item count for the selected filter; it is 0 while
        // no checklist is loaded.
        val itemCount: Int = when (selectedFilter) {
            // A null checklist or a null count becomes 0 through orZero.
            ChecklistFilter.ALL -> checklist?.allCount.orZero()
            ChecklistFilter.BABY -> checklist?.babyCount.orZero()
        }

        // String resource id for the selected filter
        val descriptionRes: Int = when (selectedFilter) {
            ChecklistFilter.ALL -> R.string.registry_checklist_landing_screen
            ChecklistFilter.BABY -> R.string.registry_checklist_landing_screen_036e
        }

        // Sums over the filtered categories, hidden ones included. Example: categories at 2/3 and
        // 1/1 give 3 completed out of 4 total.
        val completedSubcategoriesCount: Int = categories.sumOf { it.subcategoriesCompletedCount }

        val totalSubcategoriesCount: Int = categories.sumOf { it.subcategoriesCount }
    }

    sealed interface Event : CircuitUiEvent {
        data object BackPressed : Event
        data object DownloadClicked : Event
        data object CyoaBannerTransferClicked : Event
        data object CyoaBannerDismissed : Event
        data class FilterSelected(val filter: ChecklistFilter) : Event
        /**
         * Matched against category ids in the presenter; an id with no match is logged and causes
         * no navigation.
         */
        data class CategoryClicked(val categoryId: Int) : Event
    }

    data class ParentCategoryUiModel(
        val id: Int = 0,
        val name: String = "",
        val imageUrl: String? = "",
        val isHidden: Boolean = false,
        val subcategoriesCompletedCount: Int = 0,
        val subcategoriesCount: Int = 0,
    ) {
        /**
         * Example: 2 of 3 gives about 0.667. A zero count returns 0 instead of dividing, since
         * 0f/0f would be NaN.
         */
        val completionRatio = when {
            subcategoriesCount > 0 -> subcategoriesCompletedCount.toFloat().div(subcategoriesCount.toFloat())
            else -> 0f
        }
    }

}
