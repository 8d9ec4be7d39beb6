/*
 * Re-invokes the CaptionAndPageControls composable with the page, scope and pager state captured
 * at construction, taking only the composer from invoke. The trailing int constructor argument is
 * not stored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerUiKt;

public final class ReviewDetailPagerAction implements Function2 {
    public final ReviewDetailPagerScreen.State.ReviewPage detailState;
    public final ContextProvider scope;
    public final ReviewPagerState navigator;

    public ReviewDetailPagerAction(ReviewDetailPagerScreen.State.ReviewPage page, ContextProvider scope,
                                   ReviewPagerState navigator, int i) {
        this.detailState = page;
        this.scope = scope;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;

        // 6 | 0x01 is 7, the value passed through updateChangedFlags. The second invoke argument
        // is unused.
        ReviewDetailPagerUiKt.CaptionAndPageControls(this.detailState, this.scope, this.navigator, $composer,
                RecomposeScopeImplKt.updateChangedFlags(6 | 0x01));

        return Unit.INSTANCE;
    }
}
