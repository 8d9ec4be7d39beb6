/*
 * Function whose behaviour is chosen by mode. Mode 0 builds content from a stored descriptor and
 * context holder, and any other mode fills a lazy column with the guest-invite review list. The
 * two stored objects are cast according to the mode, so the constructor's arguments must match the
 * mode passed with them.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ItemKeyMapper;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ItemKeyNone;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.LazyGuestItemContent;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteListScreen;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class GuestListContentLambda implements Function1 {
    public final int mode;
    public final Object state;
    public final Object dependency;

    public GuestListContentLambda(int i, Object obj, Object obj2) {
        this.mode = i;
        this.state = obj;
        this.dependency = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0:
                // p0 is not read in this mode; the result comes entirely from the captured state
                // and dependency.
                return ContentHelper.createContent((ContentDescriptor) this.state, (ContextHolder) this.dependency);
            default:
                ReviewGuestInviteListScreen.State state = (ReviewGuestInviteListScreen.State) this.state;
                FocusController focusController = (FocusController) this.dependency;
                LazyListScope $this$LazyColumn = (LazyListScope) p0;
                // The header item goes first and is built from the screen state and the focus
                // controller.
                LazyListScope.item$default($this$LazyColumn, null, ComposableLambdaKt.composableLambdaInstance(1405580088, true, new HeaderContentLambda(1, state, focusController)), 3);
                List guests = state.guests;
                // An empty-state row is added only when the list is empty and the search query has
                // non-whitespace text, so an empty list with no search shows just the header.
                if (guests.isEmpty() && !StringsKt.isBlank(state.searchQuery)) {
                    LazyListScope.item$default($this$LazyColumn, null, ComposableLambdaKt.composableLambdaInstance(-222890733, true, new EmptyStateLambda(state)), 3);
                }
                // One lazy item per guest; both mappers wrap the same guests list, and each item's
                // content reads from that list together with the screen state.
                $this$LazyColumn.items(guests.size(), new ItemKeyMapper(new InviteListItemMapper(), guests), new ItemKeyNone(guests), ComposableLambdaKt.composableLambdaInstance(802480018, true, new LazyGuestItemContent(guests, state)));
                return Unit.INSTANCE;
        }
    }
}
