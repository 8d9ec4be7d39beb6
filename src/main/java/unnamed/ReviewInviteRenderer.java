/*
 * Renders the review-invite section. When the runtime calls invoke with a Composer, it forwards
 * the stored invite id, guest count and retry callback to ReviewGuestInviteUiKt.ToSection and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteUiKt;

public final class ReviewInviteRenderer implements Function2 {
    public final int guestCount;
    public final String inviteId;
    public final Function0 onRetry;

    /**
     * changed is not stored. invoke always calls ToSection with RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public ReviewInviteRenderer(String inviteId, int guestCount, Function0 onRetry, int changed) {
        this.inviteId = inviteId;
        this.guestCount = guestCount;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is used; the second argument is cast to Integer and null-checked, then
        // ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ReviewGuestInviteUiKt.ToSection(this.inviteId, this.guestCount, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
