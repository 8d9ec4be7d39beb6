/*
 * Holds the sort and star rating chosen in the sheet as saveable Compose state seeded from the
 * constructor's rating. Sort and rating events each replace one field by copy and leave the other
 * as it is; Apply passes the current choice to the callback and ClearAll passes a clear action
 * without touching the held choice.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import st.babyli.babylist.model.catalog.ReviewSortRating
import unnamed.ReviewSortRatingOverlay.FilterAction

/**
 * The reviews' sort and filter sheet's presenter: the sort and star rating chosen in the sheet,
 * starting from [rating]; applying or clearing hands the choice to [onAction].
 */
class ReviewSortRatingPresenter(
    private val rating: ReviewSortRating,
    private val onAction: (FilterAction) -> Unit,
) {
    fun interface Factory {
        fun create(rating: ReviewSortRating, onAction: (FilterAction) -> Unit): ReviewSortRatingPresenter
    }

    data class State(val filters: ReviewSortRating, val eventSink: (Event) -> Unit)

    sealed interface Event {
        data class SortSelected(val sort: ReviewSortRating.Sort) : Event
        data class RatingSelected(val rating: Int?) : Event
        data object Apply : Event
        data object ClearAll : Event
    }

    @Composable
    fun present(): State {
        // Seeded only on first composition with no keys, so a later rating passed to the
        // constructor is not picked up; the value must be one the default saver can keep.
        val filters = rememberSaveable { mutableStateOf(rating) }
        return State(filters.value) { event ->
            when (event) {
                is Event.SortSelected -> filters.value = filters.value.copy(sort = event.sort)
                is Event.RatingSelected -> filters.value = filters.value.copy(rating = event.rating)
                // Sends the choice as held now, so after SortSelected and then RatingSelected(4)
                // both changes go out together.
                Event.Apply -> onAction(FilterAction.Apply(filters.value))
                Event.ClearAll -> onAction(FilterAction.ClearAll)
            }
        }
    }
}
