package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen;
import st.babyli.babylist.feature.placements.InterstitialAdScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenCallbackLambda implements Function0 {
    public final int classId;
    public final CircuitUiState state;

    public ScreenCallbackLambda(CircuitUiState uiState, int i) {
        this.classId = i;
        this.state = uiState;
    }

    private final Unit onEditLocation(CircuitUiState uiState) {
        ((CreateEditHostedEventScreen.State) uiState).eventSink.invoke(CreateEditHostedEventScreen.Event.EditLocation.INSTANCE);
        return Unit.INSTANCE;
    }

    private final Unit onInterstitialClose(CircuitUiState uiState) {
        ((InterstitialAdScreen.State) uiState).eventSink.invoke(InterstitialAdScreen.Event.InterstitialOnClose.INSTANCE);
        return Unit.INSTANCE;
    }

    private final Unit onClose(CircuitUiState uiState) {
        ((ShowerDateBottomSheetScreen.State) uiState).eventSink.invoke(ShowerDateBottomSheetScreen.Event.CloseEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return onEditLocation(this.state);
            case 1:
                return onInterstitialClose(this.state);
            default:
                return onClose(this.state);
        }
    }
}
