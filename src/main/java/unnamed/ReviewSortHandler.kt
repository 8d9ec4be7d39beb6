/*
 * Turns each filter-screen event into a call to the presenter's applySortFilter with the new
 * filters, the shared sort state and the scope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterPresenter
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterScreen
import st.babyli.babylist.model.catalog.ReviewSortRating

/**
 * Handles the events of [ReviewsFilterScreen].
 */
class ReviewSortHandler(
    val viewModel: ReviewsFilterPresenter,
    val sortState: MutableState<ReviewSortRating>,
    val scope: ContextProvider,
) : (ReviewsFilterScreen.Event) -> Unit {

    override fun invoke(event: ReviewsFilterScreen.Event) {
        when (event) {
            is ReviewsFilterScreen.Event.RatingClicked -> {
                // A rating click keeps the current sort and other fields, replacing only the
                // rating through copy.
                viewModel.applySortFilter(
                    sortState.value.copy(rating = event.rating),
                    sortState,
                    scope,
                )
            }

            is ReviewsFilterScreen.Event.SortFilterClicked -> {
                // Only sort-filter clicks are applied from a new coroutine launched in scope; the
                // other events call applySortFilter directly within invoke.
                scope.launch {
                    viewModel.applySortFilter(event.filters, sortState, scope)
                }
            }

            ReviewsFilterScreen.Event.ClearFilters -> {
                // Clearing replaces every filter with the presenter's defaultFilters.
                viewModel.applySortFilter(viewModel.defaultFilters, sortState, scope)
            }
        }
    }
}
