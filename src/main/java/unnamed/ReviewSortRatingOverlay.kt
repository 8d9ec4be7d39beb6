package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.ReviewSortRating
import com.slack.circuit.overlay.Overlay

/**
 * The product reviews' sort and filter sheet, opened on the list's current [rating]: a sort and a
 * star rating are chosen in it and applied (or all cleared); dismissing it changes nothing.
 */
class ReviewSortRatingOverlay(
    private val rating: ReviewSortRating,
    private val factory: ReviewSortRatingPresenter.Factory,
) : Overlay<ReviewSortRatingOverlay.FilterAction> {

    interface Factory {
        fun create(rating: ReviewSortRating):
                ReviewSortRatingOverlay
    }

    sealed interface FilterAction {

        data class Apply(val filters: ReviewSortRating)
            : FilterAction

        data object Dismiss : FilterAction

        data object ClearAll : FilterAction
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(consumer: ConsumerAdapter<FilterAction>) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The scope is created once and kept for the life of the sheet.
        val scope = rememberCoroutineScope()
        // The presenter is built once. Later changes to rating, consumer or sheet state do not
        // rebuild it. Its actions hide the sheet, then finish the overlay with the action.
        val presenter = remember {
            factory.create(rating) { action ->
                scope.launch {
                    sheetState.hide()
                    consumer.finish(action)
                }
            }
        }
        val state = presenter.present()
        ModalBottomSheet(
            onDismissRequest = { consumer.finish(FilterAction.Dismiss) },
            sheetState = sheetState,
        ) {
            ReviewSortRatingContent(state, Modifier.fillMaxWidth())
        }
    }
}

/** The sheet's sort options, star ratings (any, 5 to 1) and its apply and clear-all buttons. */
@Composable
private fun ReviewSortRatingContent(state: ReviewSortRatingPresenter.State, modifier: Modifier) {
    Column(modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.reviews_sort_and_filter))
        for (sort in ReviewSortRating.Sort.entries) {
            OptionRow(stringResource(sort.labelResId), state.filters.sort == sort) {
                state.eventSink(ReviewSortRatingPresenter.Event.SortSelected(sort))
            }
        }
        HorizontalDivider()
        Text(stringResource(R.string.sort_filter_rating_section_title))
        OptionRow(stringResource(R.string.sort_filter_rating_filter_value_any_star), state.filters.rating == null) {
            state.eventSink(ReviewSortRatingPresenter.Event.RatingSelected(null))
        }
        for (stars in 5 downTo 1) {
            OptionRow(pluralStringResource(R.plurals.review_sort_rating, stars, stars), state.filters.rating == stars) {
                state.eventSink(ReviewSortRatingPresenter.Event.RatingSelected(stars))
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { state.eventSink(ReviewSortRatingPresenter.Event.ClearAll) }) {
                Text(stringResource(R.string.filters_clear_all))
            }
            Button(onClick = { state.eventSink(ReviewSortRatingPresenter.Event.Apply) }) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}

@Composable
private fun OptionRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text)
    }
}
