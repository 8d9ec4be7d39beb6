/*
 * No-argument action that sends one fixed event to the event sink of the captured screen state,
 * with the event chosen by kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetScreen;
import st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksScreen;
import st.babyli.babylist.feature.pushnotifications.PushPromptScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenActionFunction2 implements Function0 {
    public final int kind;
    /**
     * The concrete state type must match kind, or the cast in invoke fails: DebugDeeplinksState
     * for 0, PushPromptState for 1 and ReturnInfoBottomSheetScreen.State for any other value.
     */
    public final CircuitUiState handler;

    public ScreenActionFunction2(CircuitUiState itemHandler, int i) {
        this.kind = i;
        this.handler = itemHandler;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CircuitUiState itemHandler = this.handler;
        switch (i) {
            case 0:
                ((DebugDeeplinksScreen.DebugDeeplinksState) itemHandler).eventSink.invoke(DebugDeeplinksScreen.Event.OnBackPressed.instance);
                return Unit.INSTANCE;
            case 1:
                ((PushPromptScreen.PushPromptState) itemHandler).eventSink.invoke(PushPromptScreen.PushPromptEvent.ShowSystemPushRequestDialog.instance);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here and sends ChatClick.
            default:
                ReturnInfoBottomSheetScreen.Event.ChatClick chatClick = ReturnInfoBottomSheetScreen.Event.ChatClick.INSTANCE;
                ((ReturnInfoBottomSheetScreen.State) itemHandler).eventSink.invoke(chatClick);
                return Unit.INSTANCE;
        }
    }
}
