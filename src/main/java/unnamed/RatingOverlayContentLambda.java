/*
 * Draws the rating part of a review sort-and-filter overlay: a divider, then a collapsible section
 * whose title comes from a string resource and whose value label reflects the current rating. The
 * option list inside the section is a remembered composable lambda built from the same state.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingOverlayContentLambda implements Function2 {
    public final OverlayState state;


    public RatingOverlayContentLambda(OverlayState overlayState) {
        this.state = overlayState;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        Composer $composer = (Composer) p1;
        int $changed = ((Integer) changed).intValue();
        // Runs unless the low two bits equal binary 10: 2 permits skipping, while 0, 1 or 3 do
        // not.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-38760162, $changed, -1, "st.babyli.babylist.feature.shop.productdetails.reviews.filters.ReviewSortRatingOverlayContent.<anonymous> (ReviewSortRatingOverlayContent.kt:42)");
            }
            DividerKt.HorizontalDivider(null, 0.0F, 0L, $composer, 0, 7);
            String title = StringResources_androidKt.stringResource(R.string.sort_filter_rating_section_title, $composer, 0);
            Integer rating = this.state.rating;
            // A nested trace wraps only the label lookup and closes at its matching traceEventEnd
            // before the section is drawn.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1929852711, 0, -1, "st.babyli.babylist.feature.shop.productdetails.reviews.filters.ratingDisplayName (ReviewSortRatingOverlayContent.kt:85)");
            }
            String ratingLabel;
            // A null rating shows the any-star label; otherwise the rating both picks the plural
            // form and serves as the format argument, so 4 selects the form for 4 and prints 4.
            if (rating == null) {
                ratingLabel = GroupedStringResources.stringResource($composer, 190189101, R.string.sort_filter_rating_filter_value_any_star, $composer, 0);
            } else {
                // Each branch runs in its own keyed group so that Compose can tell them apart when
                // the rating switches between null and a number.
                $composer.startReplaceGroup(190255317);
                ratingLabel = StringResources.pluralStringResource(R.plurals.sort_filter_rating_filter_value, rating, new Object[]{rating}, $composer, 0);
                $composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            SortFilterOverlayKt.CollapsibleSection(title, ratingLabel, true, ComposableLambdaKt.rememberComposableLambda(-1390310231, true, new RatingFilterOptionsLambda(this.state), $composer, 54), $composer, 3456);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
