/*
 * Runs the sort and filter bar of a product's review list as a Circuit presenter. The selected
 * ReviewSortRating lives in saveable Compose state. Every change, whether from a rating chip, the
 * clear action or the overlay sheet, goes through applySortFilter, which stores the selection and
 * reloads reviews from the repository. A review summary flow supplies the counts, and the state
 * stays Loading with the current filters until that flow yields a summary. The UI sends events
 * through the eventSink in the returned State.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterScreen.Event
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterScreen.State
import st.babyli.babylist.model.catalog.ReviewSortRating
import st.babyli.babylist.repository.ProductReviewsRepository
import com.slack.circuit.runtime.presenter.Presenter as UiPresenter
import st.babyli.babylist.model.valueOrNull
import unnamed.ReviewSummaryRepository as ProductReviewSummaryRepository
import unnamed.StringResolver as ProductReviewsLabelFactory
import unnamed.ReviewMapper
import unnamed.ReviewDataSource
import unnamed.ReviewSortRatingOverlay

class ReviewsFilterPresenter @AssistedInject constructor(
    @Assisted private val screen: ReviewsFilterScreen,
    private val repository: ProductReviewsRepository,
    summaryRepository: ProductReviewSummaryRepository,
    private val labelFactory: ProductReviewsLabelFactory,
    private val dataSource: ReviewDataSource,
    private val eventFactory: ReviewSortRatingOverlay.Factory,
) : UiPresenter<State> {
    /**
     * Baseline selection, used as the initial state, as the target of clearing, and to decide
     * whether any filter is applied.
     */
    private val defaultFilters = ReviewSortRating()

    @AssistedFactory
    interface Factory {
        fun create(screen: ReviewsFilterScreen): ReviewsFilterPresenter
    }

    /**
     * Emits null while the result holds no value or no summary, which keeps the bar in Loading.
     */
    private val summaryFlow = summaryRepository.state.map { result ->
        result.valueOrNull?.summary?.let { ReviewMapper.toReviewSummary(it) }
    }

    private fun applySortFilter(
        rating: ReviewSortRating,
        sortState: MutableState<ReviewSortRating>,
        scope: CoroutineScope,
    ) {
        // Set synchronously so the next composition shows the new selection before the reload
        // finishes.
        sortState.value = rating
        scope.launch {
            // Runs in the same coroutine as the load, so old reviews are cleared before reviews
            // for the new selection are requested.
            repository.clearReviews()
            repository.loadReviews(screen.productId, rating)
        }
    }

    /**
     * Opens the sort and filter sheet on [filters]; the sort and rating applied in it (or the
     * defaults, when all are cleared) reload the reviews. Dismissing it changes nothing.
     */
    private fun openSortFilter(
        filters: ReviewSortRating,
        sortState: MutableState<ReviewSortRating>,
        scope: CoroutineScope,
    ) {
        scope.launch {
            // Suspends until the sheet returns an action. The sheet is seeded with the filters
            // carried by the click event, not with the stored state.
            when (val action = dataSource.dispatchDialogEvent(eventFactory.create(filters))) {
                is ReviewSortRatingOverlay.FilterAction.Apply -> applySortFilter(action.filters, sortState, scope)
                ReviewSortRatingOverlay.FilterAction.ClearAll -> applySortFilter(defaultFilters, sortState, scope)
                ReviewSortRatingOverlay.FilterAction.Dismiss -> Unit
            }
        }
    }

    @Composable
    override fun present(): State {
        dataSource.init()
        // Saveable so the selection survives recreation; it starts at defaultFilters.
        val sortState = rememberSaveable { mutableStateOf(defaultFilters) }
        val summary = summaryFlow.collectAsState(null).value
        val scope = rememberCoroutineScope()

        val filters = sortState.value
        val sortFilterState = if (summary != null) {
            // Reviews matching the selected rating, or all reviews when no rating is selected
            val filteredCount = if (filters.rating != null) {
                // Example: with rating 4 selected and no summary entry for 4, the filtered count
                // is 0 rather than the total.
                summary.ratingSummaries.find { it.rating == filters.rating }?.count ?: 0
            } else {
                summary.reviewCount
            }

            // hasFiltersApplied is false only when the selection equals defaultFilters, for
            // example right after ClearFilters.
            State.SortFilterState.Loaded(
                filters = filters,
                totalCount = summary.reviewCount,
                filteredCount = filteredCount,
                sortFilterLabels = filters.getSortFilterLabels(labelFactory),
                hasFiltersApplied = filters != defaultFilters
            )
        } else {
            State.SortFilterState.Loading(filters)
        }

        // Rebuilt only when the presenter, state holder or scope changes. RatingClicked reads
        // sortState at event time, so it keeps the current sort and replaces only the rating.
        val eventSink: (Event) -> Unit = remember(this, sortState, scope) {
            { event: Event ->
                when (event) {
                    is Event.SortFilterClicked -> openSortFilter(event.filters, sortState, scope)
                    is Event.RatingClicked -> applySortFilter(sortState.value.copy(rating = event.rating), sortState, scope)
                    Event.ClearFilters -> applySortFilter(defaultFilters, sortState, scope)
                }
            }
        }

        return State(
            sortFilterState = sortFilterState,
            eventSink = eventSink,
        )
    }
}
