package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class CartDetailsAction implements Function0 {
    public final int kind;
    public final CircuitUiState state;

    public CartDetailsAction(CircuitUiState uiState, int i) {
        this.kind = i;
        this.state = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        CircuitUiState uiState = this.state;
        switch (i) {
            case 0:
                ((CartDetailsScreen.State) uiState).eventSink.invoke(CartDetailsScreen.Action.OpenExtendedDeliveryOverlay.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((OverlayState) uiState).eventSink.invoke(ReviewFilterEvent.ReviewFilterAction.ApplyFilter.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
