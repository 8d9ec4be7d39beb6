/*
 * Restart lambda that re-invokes the edit-mode bottom sections of the item details UI with the
 * captured state, for when Compose recomposes that scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsUi;

public final class RegItemDetailsComposable implements Function2 {
    public final RegItemDetailsScreen.RegItemDetailsState state;
    public final int changed;

    public RegItemDetailsComposable(RegItemDetailsScreen.RegItemDetailsState regItemDetailsState, int i) {
        this.state = regItemDetailsState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the force bit so the restarted call is not skipped. For example, changed 6
        // becomes 7 before updateChangedFlags.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RegItemDetailsUi.editModeBottomSections(this.state, composer, packBits);
        return Unit.INSTANCE;
    }
}
