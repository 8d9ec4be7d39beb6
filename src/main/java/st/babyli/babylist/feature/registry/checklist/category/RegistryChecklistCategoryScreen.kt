/*
 * Defines a Circuit screen for one parent category of a registry checklist. The parcelable screen
 * carries the category and the analytics location. State holds everything the UI draws, and Event
 * lists the user actions the UI reports back through State.eventSink. Rows are split into visible
 * rows (banners and subcategory rows) and hidden-category rows, each with a string key.
 */
package st.babyli.babylist.feature.registry.checklist.category

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import unnamed.AnalyticsEvents
import kotlinx.collections.immutable.ImmutableList
import unnamed.ChecklistFilter
import unnamed.ChecklistSub
import unnamed.DropdownMenuState
import unnamed.ParentCategory
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

/**
 * Parcelize lets the screen, with its category and event location, be saved and restored as a
 * navigation key.
 */
@Parcelize
data class RegistryChecklistCategoryScreen(
    val category: ParentCategory,
    val eventLocation: AnalyticsEvents.EventLocation,
) : Screen {
  /**
   * The UI reports each user action by calling eventSink with an Event rather than changing state
   * itself.
   */
  data class State(
      val categoryName: String,
      val completionText: String,
      val loading: Boolean,
      val selectedFilter: ChecklistFilter,
      val showSegmentedControls: Boolean,
      val rows: ImmutableList<Row>,
      val hiddenCategoryRows: ImmutableList<HiddenCategoryRow>,
      val eventSink: (Event) -> Unit,
  ) : CircuitUiState {
    /**
     * Each row kind builds its key from a fixed prefix. For example, a subcategory with id 7 gives
     * "subcategory-7".
     */
    sealed interface Row {
      val key: String

      data object FsaHsaBannerRow : Row {
        override val key: String = "fsa-hsa-banner"
      }

      data class HealthBannerRow(val state: HealthBannerScreen.State) : Row {
        override val key: String
          get() = "health-banner"
      }

      data class CategoryRow(
          val subcategory: ChecklistSub,
          val dropdownMenuState: DropdownMenuState = DropdownMenuState(),
      ) : Row {
        /**
         * The key depends only on the subcategory id, so a row keeps its identity when its
         * dropdown state changes.
         */
        override val key = "subcategory-${subcategory.id}"
      }
    }

    sealed interface HiddenCategoryRow {
      val key: String

      /**
       * hiddenCount is passed in by whoever builds the state; it is not derived from the list
       * here.
       */
      data class Header(val hiddenCount: Int) : HiddenCategoryRow {
        override val key: String
          get() = "hidden-categories-header"
      }

      data class HiddenCategory(
          val categoryId: Int,
          val name: String,
      ) : HiddenCategoryRow {
        /**
         * With categoryId 3 this gives "subcategory-hidden-3", which differs from the visible-row
         * key "subcategory-3".
         */
        override val key = "subcategory-hidden-$categoryId"
      }
    }
  }

  sealed interface Event : CircuitUiEvent {
    data object OnClickFsaHsaBanner : Event

    data object OnViewHealthBanner : Event

    data class OnClickRegItems(val subcategory: ChecklistSub) : Event

    data class AddItem(val subcategory: ChecklistSub) : Event

    /**
     * Carries the same categoryId value as a HiddenCategory row.
     */
    data class UnhideCategory(val categoryId: Int) : Event

    data object BackPressed : Event

    data object DownloadClicked : Event

    data class FilterSelected(val filter: ChecklistFilter) : Event
  }
}
