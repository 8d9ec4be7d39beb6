/*
 * Zero-argument action that sends a fixed event to a screen's event sink, with caseIndex choosing
 * the screen and the event. Index 0 sends ToggleTwins to the birth announcement create state,
 * index 1 sends ActionClicked to communication preferences, and any other index sends
 * BackPressedEvent to the save toolbar.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen;
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenActionInvoker implements Function0 {
    public final int caseIndex;
    public final CircuitUiState target;

    public ScreenActionInvoker(CircuitUiState uiState, int i) {
        this.caseIndex = i;
        this.target = uiState;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        CircuitUiState obj = this.target;
        // target must be the state class its index expects; a mismatched pair throws
        // ClassCastException when invoke runs.
        switch (i) {
            case 0:
                ((BirthAnnouncementScreen.ScreenState.CreateAnnouncementState) obj).eventSink.invoke(BirthAnnouncementScreen.ScreenEvent.ToggleTwins.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((CommunicationPreferencesScreen.State) obj).eventSink.invoke(CommunicationPreferencesScreen.Event.ActionClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((SaveToolbarScreen.SaveToolbarState) obj).eventSink.invoke(SaveToolbarScreen.SaveToolbarEvent.BackPressedEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
