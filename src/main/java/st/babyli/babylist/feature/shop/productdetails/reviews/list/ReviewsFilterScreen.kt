/*
 * Declares the review filter screen for one product id, its UI state, and the events its presenter
 * handles.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.list

import st.babyli.babylist.model.catalog.ReviewSortRating
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

data class ReviewsFilterScreen(
    val productId: Int,
) {
    data class State(
        val sortFilterState: SortFilterState,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState {
        /**
         * Labels shown for the current selection, split by whether they describe a filter or the
         * sort order; both kinds carry a name and display text.
         */
        sealed interface FilterLabel {
            val name: String
            val text: String

            data class Filter(
                override val name: String,
                override val text: String
            ) : FilterLabel

            data class Sort(
                override val name: String,
                override val text: String
            ) : FilterLabel
        }

        sealed interface SortFilterState {
            val filters: ReviewSortRating

            /**
             * Carries the filters so the bar can show the selection before counts arrive;
             * totalCount defaults to 0.
             */
            data class Loading(
                override val filters: ReviewSortRating,
                val totalCount: Int = 0,
            ) : SortFilterState

            /**
             * filteredCount is the number of reviews with the selected rating, or totalCount when
             * no rating is selected.
             */
            data class Loaded(
                override val filters: ReviewSortRating,
                val totalCount: Int,
                val filteredCount: Int,
                val sortFilterLabels: ImmutableList<FilterLabel>,
                val hasFiltersApplied: Boolean,
            ) : SortFilterState
        }
    }

    sealed interface Event : CircuitUiEvent {
        data class SortFilterClicked(val filters: ReviewSortRating) : Event
        data class RatingClicked(val rating: Int) : Event
        data object ClearFilters : Event
    }
}
