/*
 * Wraps each string passed to invoke in a Baby1FirstNameUpdated event, forwards it to the
 * create-announcement state's onEvent handler and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;

public final class BirthNameHandler implements Function1 {
    public final BirthAnnouncementScreen.ScreenState.CreateAnnouncementState handleEvent;

    public BirthNameHandler(BirthAnnouncementScreen.ScreenState.CreateAnnouncementState createAnnouncementState) {
        this.handleEvent = createAnnouncementState;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Fails with NullPointerException on a null string before any event is sent.
        str.getClass();
        this.handleEvent.onEvent.invoke(new BirthAnnouncementScreen.ScreenEvent.Baby1FirstNameUpdated(str));
        return Unit.INSTANCE;
    }
}
