/*
 * Packs three unrelated callbacks into one Function2, picked by mode. Mode 0 recomposes the cart
 * offers row. Mode 1 turns a media index into a review-thumbnail click event. Any other mode
 * recomposes a shared-element content wrapper. first and second hold the two values each mode
 * captured.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;

public final class ComposeActionLambda3 implements Function2 {
    public final Object first;
    public final Object second;
    public final int mode;

    /**
     * Fixes mode at 1, so this instance always takes the review-event branch.
     */
    public ComposeActionLambda3(Function1 function1, ReviewsScreen.State.ReviewsState.Loaded.ReviewItem reviewItem) {
        this.mode = 1;
        this.first = function1;
        this.second = reviewItem;
    }

    /**
     * Mode comes from i2; the int i is not stored.
     */
    public ComposeActionLambda3(Object obj, Function function, int i, int i2) {
        this.mode = i2;
        this.first = obj;
        this.second = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                CartSummaryScreen.OffersRow offersRow = (CartSummaryScreen.OffersRow) obj4;
                Function0 onAction = (Function0) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer flags argument is only null-checked, and OffersRow always receives
                // updateChangedFlags(1).
                st.babyli.babylist.feature.shop.cart.summary.CartSummaryUiKt.OffersRow(offersRow, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Function1 reviewScreenPresenter = (Function1) obj4;
                ReviewsScreen.State.ReviewsState.Loaded.ReviewItem item = (ReviewsScreen.State.ReviewsState.Loaded.ReviewItem) obj3;
                // Here obj is the thumbnail index, not a Composer, and obj2 is unboxed only as a
                // null check.
                int iIntValue2 = ((Integer) obj).intValue();
                ((Integer) obj2).getClass();
                reviewScreenPresenter.invoke(new ReviewsScreen.Event.OnReviewMediaThumbnailClicked(iIntValue2, item.id));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) obj4;
                ComposableLambda content = (ComposableLambda) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Content is rendered with updateChangedFlags(49), whatever flags came in.
                SharedElementScopeKey.render(modifier, content, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
