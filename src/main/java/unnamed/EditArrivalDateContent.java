/*
 * Re-runs the arrival date display composable. When invoked with a Composer, it passes the
 * captured state and its stored change flags to arrivalDateDisplay and returns Unit. The int
 * second argument is unboxed but not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen;
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetUiKt;

public final class EditArrivalDateContent implements Function2 {
    public final EditArrivalDateBottomSheetScreen.State state;
    public final int changed;

    public EditArrivalDateContent(EditArrivalDateBottomSheetScreen.State state, int i) {
        this.state = state;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        EditArrivalDateBottomSheetScreen.State state = this.state;
        // The flags are passed on with their lowest bit set, after updateChangedFlags has
        // processed them.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EditArrivalDateBottomSheetUiKt.arrivalDateDisplay(state, composer, packBits);
        return Unit.INSTANCE;
    }
}
