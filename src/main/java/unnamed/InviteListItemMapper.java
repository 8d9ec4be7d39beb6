/*
 * Maps a selectable guest to its id; getClass() makes a null element fail with a
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteListScreen;

public final class InviteListItemMapper implements Function1
{
    @Override
    public final Object invoke(final Object o) {
        final ReviewGuestInviteListScreen.SelectableGuest selectableGuest = (ReviewGuestInviteListScreen.SelectableGuest)o;
        selectableGuest.getClass();
        return selectableGuest.id;
    }
}
