/*
 * Defines the UI events a review filter screen can send: three filter actions grouped under
 * ReviewFilterAction, plus a rating choice and a sort choice.
 */
package unnamed

import st.babyli.babylist.model.catalog.ReviewSortRating
import com.slack.circuit.runtime.CircuitUiEvent

sealed interface ReviewFilterEvent : CircuitUiEvent {
    sealed interface ReviewFilterAction : ReviewFilterEvent {
        /**
         * Each action object overrides toString with a short label in place of the data object
         * default.
         */
        data object DismissFilter : ReviewFilterAction {
            override fun toString(): String = "Dismiss"
        }

        data object ClearAllFilters : ReviewFilterAction {
            override fun toString(): String = "ClearAll"
        }

        data object ApplyFilter : ReviewFilterAction {
            override fun toString(): String = "Apply"
        }
    }

    data class RatingSelected(
        val rating: Int?
    ) : ReviewFilterEvent

    data class SortSelected(
        val sort: ReviewSortRating.Sort
    ) : ReviewFilterEvent
}
