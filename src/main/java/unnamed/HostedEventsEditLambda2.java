/*
 * Compose restart lambda that calls trackScreenViewed on the captured view model again, passing
 * flags derived from the stored changedFlags and the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditViewModel;

public final class HostedEventsEditLambda2 implements Function2 {
    public final CreateEditViewModel state;

    public final int changedFlags;

    public HostedEventsEditLambda2(CreateEditViewModel state, int changedFlags) {
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // trackScreenViewed takes the flags first and the composer second.
        this.state.trackScreenViewed(intValue, composer);
        return Unit.INSTANCE;
    }
}
