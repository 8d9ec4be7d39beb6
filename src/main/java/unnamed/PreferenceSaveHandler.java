/*
 * Every CommunicationPreferencesScreen.Event, whatever its kind, launches a new
 * MessageCenterPresenter.ShowEventEffect in scope through kx1.c; the event is only checked for
 * null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen;
import st.babyli.babylist.feature.messagecenter.MessageCenterPresenter;
import kotlinx.coroutines.CoroutineScope;

public final class PreferenceSaveHandler implements Function1 {
    public final CoroutineScope scope;
    public final MessageCenterPresenter collector;

    public PreferenceSaveHandler(CoroutineScope scope, MessageCenterPresenter collector) {
        this.scope = scope;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object value) {
        ((CommunicationPreferencesScreen.Event) value).getClass();
        // A fresh continuation is built on each call, so every event starts its own launch.
        MessageCenterPresenter.ShowEventEffect continuation =
                new MessageCenterPresenter.ShowEventEffect(this.collector, null);
        kx1.c(this.scope, null, null, continuation, 3);
        return Unit.INSTANCE;
    }
}
