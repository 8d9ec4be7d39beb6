/*
 * One-argument callback that unboxes its argument as a Boolean and then ignores the value. It
 * sends ToggleChanged to the screen state's event sink. A null or non-Boolean argument throws
 * before any event is sent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen;

public final class CommunicationPreferenceToggleLambda implements Function1 {
    public final CommunicationPreferencesScreen.State screenEvents;

    public CommunicationPreferenceToggleLambda(CommunicationPreferencesScreen.State state) {
        this.screenEvents = state;
    }

    @Override
    public final Object invoke(Object checked) {
        Function1 eventSink;
        ((Boolean) checked).getClass();
        // The sink is read from the state at each call, not captured at construction, so the event
        // goes to whatever sink the state holds then.
        eventSink = this.screenEvents.eventSink;
        eventSink.invoke(CommunicationPreferencesScreen.Event.ToggleChanged.INSTANCE);
        return Unit.a;
    }
}
