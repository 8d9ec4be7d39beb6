/*
 * Recomposition lambda that renders the review-guest-invite list again with the captured state and
 * the captured changed flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteListScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteListUiKt;

public final class ReviewGuestInviteContent implements Function2 {
	public final ReviewGuestInviteListScreen.State content;
	public final int flags;

	public ReviewGuestInviteContent(ReviewGuestInviteListScreen.State state, int i) {
		this.content = state;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		final int i = 1;
		((Integer)obj2).getClass();
		// Bit 0 is OR-ed into the stored flags before updateChangedFlags, so 4 becomes 5; the cast
		// above requires the incoming value to be a non-null Integer.
		int packBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | i);
		ReviewGuestInviteListUiKt.ReviewGuestInviteList(
			this.content,(Composer)obj,packBits
		);
		return Unit.INSTANCE;
	}
}
