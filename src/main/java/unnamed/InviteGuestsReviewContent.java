/*
 * Restart lambda that calls ReviewGuestInviteUi.Counter again with the captured index, enabled
 * flag and the two callbacks. It passes updateChangedFlags(1) regardless of what the composer
 * supplies.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteUi;

public final class InviteGuestsReviewContent implements Function2 {

    public final int index;

    public final boolean enabled;

    public final Function0 onAdd;

    public final Function0 onRemove;

    public InviteGuestsReviewContent(int i, boolean z, Function0 function0, Function0 function02, int i2) {
        this.index = i;
        this.enabled = z;
        this.onAdd = function0;
        this.onRemove = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReviewGuestInviteUi.Counter(this.index, this.enabled, this.onAdd, this.onRemove, composer,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
