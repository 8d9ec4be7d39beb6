/*
 * Captures a title, a click action and an enabled flag so that ManageGuestsUiKt.FilterButton can
 * be recomposed later with a supplied Composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsUiKt;

public final class HostedGuestsLambda implements Function2 {

    public final String title;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The flags argument is not stored. invoke always uses updateChangedFlags(1).
     */
    public HostedGuestsLambda(int flags, String title, Function0 onClick, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer comp = (Composer) composer;
        ((Integer) intValue).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // FilterButton takes the changed flags first and the composer second, ahead of the
        // button's own values.
        ManageGuestsUiKt.FilterButton(flags, comp, this.title, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
