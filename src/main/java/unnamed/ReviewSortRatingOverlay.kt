package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.catalog.ReviewSortRating

class ReviewSortRatingOverlay(
    private val rating: ReviewSortRating,
    private val factory: ReviewSortRatingPresenter.Factory,
) : ResultCallback6<ReviewSortRatingOverlay.FilterAction> {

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

    @Suppress("UNCHECKED_CAST")
    override fun onResult(
        consumer: ConsumerAdapter,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-266077333)
        // Change flags: bits 1-3 track the consumer, bits 4-6 this overlay
        val dirty = (if (restartComposer.changed(consumer)) 4 else 2) or changed or
            (if (restartComposer.changed(this)) 32 else 16)
        // Skips only when consumer and this overlay are both unchanged and no forced pass (bit 0)
        // is set. The masked flags then equal 18.
        if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -266077333,
                    dirty,
                    -1,
                    "st.babyli.babylist.feature.shop.productdetails.reviews.filters.ReviewSortRatingOverlay.Content (ReviewSortRatingOverlay.kt:34)",
                )
            }
            val sheetState = rememberOverlaySheetState(6, 2, restartComposer)
            // (dirty and 0xe) == 4 means consumer changed. The filter action is rebuilt then, or
            // when the sheet state changes.
            val invalidFilter = restartComposer.changed(sheetState) or ((dirty and 0xe) == 4)
            // Remembered slots are positional. These reads must stay in the same order on every
            // pass.
            var filterAction = restartComposer.rememberedValue()
            if (invalidFilter || filterAction === Composer.Empty) {
                filterAction = ReviewFilterLambda(sheetState, consumer, null)
                restartComposer.updateRememberedValue(filterAction)
            }
            val function = filterAction as suspend () -> Unit
            var rememberedScope = restartComposer.rememberedValue()
            // The scope is created once and kept for the life of this group.
            if (rememberedScope === Composer.Empty) {
                rememberedScope = ComposeEffects.createCoroutineScope(EmptyCoroutineContext, restartComposer)
                restartComposer.updateRememberedValue(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope
            var rememberedPresenter = restartComposer.rememberedValue()
            // The presenter is built once. Later changes to rating, consumer or sheet state do not
            // rebuild it.
            if (rememberedPresenter === Composer.Empty) {
                val onAction = ReviewRepository(consumer, scope, sheetState)
                rememberedPresenter = factory.create(rating, onAction)
                restartComposer.updateRememberedValue(rememberedPresenter)
            }
            val presenter = rememberedPresenter as ReviewSortRatingPresenter
            val modifier = sheetModifier(Modifier2)
            val containerColor = SheetDefaults.containerColor
            // Dismiss runs the filter action in the remembered scope. It is rebuilt if either
            // instance changes.
            val invalidDismiss = restartComposer.changedInstance(scope) or restartComposer.changedInstance(function)
            var onDismiss = restartComposer.rememberedValue()
            if (invalidDismiss || onDismiss === Composer.Empty) {
                onDismiss = ActionRunner3(scope, function)
                restartComposer.updateRememberedValue(onDismiss)
            }
            OverlaySheet(
                onDismiss as () -> Unit,
                modifier,
                sheetState,
                0.0f,
                false,
                null,
                containerColor,
                0L,
                0L,
                null,
                null,
                null,
                ComposableLambdaFactory.rememberLambda(
                    -990537011,
                    ReviewSortRatingContent(presenter),
                    restartComposer,
                ),
                restartComposer,
                0,
                3072,
                8120,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            restartComposer.skipToGroupEnd()
        }
        // When invalidated, this reruns with bit 0 set, which forces the body to execute.
        restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
            onResult(consumer, nextComposer, changed or 1)
        }
    }
}
