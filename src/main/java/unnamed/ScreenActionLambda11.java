package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserScreen;
import st.babyli.babylist.feature.browser.webview.WebViewDismissed;
import st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenActionLambda11 implements Function0 {
    public final int kind;
    public final CircuitUiState receiver;

    public ScreenActionLambda11(CircuitUiState uiState, int i) {
        this.kind = i;
        this.receiver = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((RegistryGuestBrowserScreen.State) this.receiver).webViewEventSink.invoke(WebViewDismissed.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((TestComplexBottomSheetScreen.State) this.receiver).eventSink.invoke(new TestComplexBottomSheetScreen.Navigation.ActivityNavigate(false));
                return Unit.INSTANCE;
        }
    }
}
