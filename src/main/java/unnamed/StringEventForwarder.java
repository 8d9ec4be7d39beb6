/*
 * Turns each search text into a SearchQueryChanged event and sends it to the invite-contacts
 * state's eventSink, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen;

public final class StringEventForwarder implements Function1 {
    public final InviteContactsScreen.State sink;

    public StringEventForwarder(InviteContactsScreen.State state) {
        this.sink = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast, while null passes into the event.
        String it = (String) obj;
        this.sink.eventSink.invoke(new InviteContactsScreen.InviteContactsEvent.SearchQueryChanged(it));
        return Unit.INSTANCE;
    }
}
