/*
 * Binds two captured values so that a call from Compose, with a Composer and an int, re-runs one
 * of two composables. Kind 0 draws placement content from a state and a view model. Any other kind
 * draws customer photos from a media state and a content lambda. The int argument is only unboxed,
 * and the changed flags passed on are derived from a constant instead.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen;
import st.babyli.babylist.feature.placements.bottomsheet.PlacementOverlayKt;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsUiKt;

// Composable lambda that re-invokes a composable with its two captured arguments.
public final class ArgBoundLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * arity is ignored; inner becomes first and firstEnc becomes second. Both must match the casts
     * for the chosen kind, or invoke throws ClassCastException.
     */
    public ArgBoundLambda(Object inner, int arity, int kind, Object firstEnc) {
        this.kind = kind;
        this.first = inner;
        this.second = firstEnc;
    }

    @Override
    public final Object invoke(Object outer, Object param) {
        int kind = this.kind;
        Object enc = this.second;
        Object saved = this.first;
        switch (kind) {
            case 0: {
                PlacementBottomSheetScreen.State state = (PlacementBottomSheetScreen.State) saved;
                PlacementOverlayViewModel vm = (PlacementOverlayViewModel) enc;
                Composer cmp = (Composer) outer;
                ((Integer) param).intValue();
                PlacementOverlayKt.PlacementContent(state, vm, cmp, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                ReviewsScreen.State.MediaState mediaState = (ReviewsScreen.State.MediaState) saved;
                Function2 content = (Function2) enc;
                Composer cmp = (Composer) outer;
                ((Integer) param).intValue();
                ReviewsUiKt.customerPhotos(mediaState, content, cmp, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
