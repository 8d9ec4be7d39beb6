/*
 * Compose row content that takes the state from the review sort/rating overlay presenter and
 * renders it at full width. It skips the group when the changed flags and composer allow it.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ReviewSortRatingContent implements Function3 {
    public final ReviewSortRatingOverlayPresenter contentRenderer;

    @Override
    public final Object invoke(Object scope, Object composer, Object i) {
        RowScope rowScope = (RowScope) scope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Integer) i).intValue();
        rowScope.getClass();
        // Bit 0 of the changed flags is passed to shouldExecute together with the test below.
        int changed = intValue & 1;
        ReviewSortRatingOverlayPresenter reviewSortRatingOverlayPresenter = this.contentRenderer;
        // The test is true when bit 0 is set or bit 4 is clear, e.g. flags 16 pass false, while 17
        // or 0 pass true.
        if (composer2.shouldExecute((intValue & 17) != 16, changed)) {
            // Trace start and end run only while tracing is in progress and surround the render
            // call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-990537011, intValue, -1, "st.babyli.babylist.feature.shop.productdetails.reviews.filters.ReviewSortRatingOverlay.Content.<anonymous> (ReviewSortRatingOverlay.kt:64)");
            }
            ReviewSortRatingOverlayKt.render(reviewSortRatingOverlayPresenter.present(6, composer2), SizeModifiers.fillMaxWidth(UiModifier.Companion.INSTANCE, 1.0F), composer2, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously composed content in place.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ReviewSortRatingContent(ReviewSortRatingOverlayPresenter presenter) {
        contentRenderer = presenter;
    }
}
