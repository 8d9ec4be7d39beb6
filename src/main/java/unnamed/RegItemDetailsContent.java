/*
 * Compose Function2 that renders the registry item edit-banner callout for a captured screen
 * state.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;

public final class RegItemDetailsContent implements Function2 {
    public final RegItemDetailsScreen.RegItemDetailsState screenState;

    /**
     * The changed argument is accepted but never stored, so it has no effect on rendering.
     */
    public RegItemDetailsContent(RegItemDetailsScreen.RegItemDetailsState screenState, int changed) {
        super();
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        ((Integer)arg2).intValue();
        // The incoming int is ignored, and RecomposeScopeImplKt.updateChangedFlags(1) is always passed on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The state is passed unchanged. Only the composer and the fixed recomputed flags vary
        // between calls.
        st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsUi.editBannerCallout(this.screenState, composer, changed);
        return Unit.INSTANCE;
    }
}
