/*
 * Serves as a two-argument composable callback with two variants, chosen by which constructor ran.
 * Variant 0 subscribes the edit-arrival-date bottom sheet state to its effects. Variant 1 passes a
 * string to the expandable review body. Both send their flags through
 * RecomposeScopeImplKt.updateChangedFlags and use only the composer from invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen;
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetUiKt;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsUiKt;

public final class BottomSheetContentLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final int changedFlags;

    public BottomSheetContentLambda(EditArrivalDateBottomSheetScreen.State state, int i) {
        this.variant = 0;
        this.target = state;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 takes the review path.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                EditArrivalDateBottomSheetUiKt.subscribeToEffects((EditArrivalDateBottomSheetScreen.State) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                String str = (String) this.target;
                Composer composer2 = (Composer) obj;
                // This path passes updateChangedFlags(1) as its own flags and the stored int as
                // the leading argument, while variant 0 ORs 1 into the stored flags.
                ReviewsUiKt.expandableReviewBody(this.changedFlags, RecomposeScopeImplKt.updateChangedFlags(1), composer2, str);
                return Unit.INSTANCE;
        }
    }

    public BottomSheetContentLambda(String str, int i, int i2) {
        this.variant = 1;
        this.target = str;
        this.changedFlags = i;
    }
}
