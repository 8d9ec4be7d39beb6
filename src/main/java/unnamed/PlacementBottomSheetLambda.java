/*
 * Compose restart lambda: invoking it with a Composer re-runs PlacementOverlayKt.Buttons for the
 * captured state. The second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen;
import st.babyli.babylist.feature.placements.bottomsheet.PlacementOverlayKt;

public final class PlacementBottomSheetLambda implements Function2 {
    public final PlacementBottomSheetScreen.PlacementBottomSheetState state;
    public final int changed;

    public PlacementBottomSheetLambda(PlacementBottomSheetScreen.PlacementBottomSheetState screen, int i) {
        this.state = screen;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // ORing in 1 sets the lowest bit of the stored mask before updateChangedFlags adjusts it;
        // e.g. a stored 4 becomes 5.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PlacementOverlayKt.Buttons(this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
