/*
 * Wraps a HostInviteReviewUiKt.FooterActionItem call, with two stored ints and a click callback,
 * so it can run as a Function2 of a Composer and an int.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;

public final class RegistryInviteReviewContent implements Function2 {
    public final int primaryValue;
    public final int secondaryValue;
    public final Function0 onClick;

    /**
     * The fourth constructor argument is not kept in any field.
     */
    public RegistryInviteReviewContent(int primaryValue, int secondaryValue, Function0 onClick, int ignored) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The int passed to invoke is ignored, and $changed is always RecomposeScopeImplKt.updateChangedFlags(1). Note that
        // FooterActionItem takes $changed before $composer.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The two ints keep their constructor order, and onClick comes last, after the composer.
        HostInviteReviewUiKt.FooterActionItem(this.primaryValue, this.secondaryValue, $changed, $composer, this.onClick);
        return Unit.INSTANCE;
    }
}
