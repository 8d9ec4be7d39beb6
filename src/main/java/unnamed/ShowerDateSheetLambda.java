/*
 * Restart callback that redraws the shower-date sheet's BottomLink with the captured state and
 * modifier when its Compose scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetUiKt;

public final class ShowerDateSheetLambda implements Function2 {
    /**
     * Holds the screen state despite its name.
     */
    public final ShowerDateBottomSheetScreen.State event;
    public final Modifier modifier;
    public final int changedFlags;


    public ShowerDateSheetLambda(ShowerDateBottomSheetScreen.State state, Modifier modifier2, int i) {
        this.event = state;
        this.modifier = modifier2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        Composer $composer = (Composer) p1;
        ((Integer) changed).getClass();
        // The stored flags get the force bit so that BottomLink re-runs; flags of 2 become 3
        // before updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // BottomLink takes the flags and the composer first, then the modifier and the state.
        ShowerDateBottomSheetUiKt.BottomLink($changed, $composer, modifier, event);
        return Unit.INSTANCE;
    }
}
