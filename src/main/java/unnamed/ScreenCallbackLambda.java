package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen;
import st.babyli.babylist.feature.placements.InterstitialAdScreen;

public final class ScreenCallbackLambda implements Function0 {
    public final int classId;
    public final UiState state;

    public ScreenCallbackLambda(UiState uiState, int i) {
        this.classId = i;
        this.state = uiState;
    }

    private final Unit onEditLocation(UiState uiState) {
        ((CreateEditHostedEventScreen.State) uiState).eventSink.invoke(CreateEditHostedEventScreen.Event.EditLocation.INSTANCE);
        return Unit.INSTANCE;
    }

    private final Unit onInterstitialClose(UiState uiState) {
        ((InterstitialAdScreen.State) uiState).eventSink.invoke(InterstitialAdScreen.Event.InterstitialOnClose.INSTANCE);
        return Unit.INSTANCE;
    }

    private final Unit onClose(UiState uiState) {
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
