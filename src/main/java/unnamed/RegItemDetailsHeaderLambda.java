/*
 * Restart lambda that calls the registry item header's secondaryAction composable again with the
 * captured state and the stored flags with the lowest bit set.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderUiKt;

public final class RegItemDetailsHeaderLambda implements Function2 {

    public final int changedFlags;

    public final RegItemDetailsHeaderScreen.State state;

    public RegItemDetailsHeaderLambda(RegItemDetailsHeaderScreen.State state, int changedFlags) {
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // changedFlags | 1 sets the lowest bit before updateChangedFlags; for example, a stored 6
        // becomes 7.
        RegItemDetailsHeaderUiKt.secondaryAction(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
