package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen;

public final class ScreenActionFunction implements Function0 {
    public final int caseIndex;
    public final Object initialState;

    public ScreenActionFunction(Object initialState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.initialState = initialState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return DeferredResult.resolve((DeferredResult) this.initialState);
            case 1:
                final HostInviteReviewScreen.State initialState = (HostInviteReviewScreen.State) this.initialState;
                initialState.eventSink.invoke(HostInviteReviewScreen.HostInviteReviewEvent.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                final ProductDetailsActionFooterScreen.State footerState = (ProductDetailsActionFooterScreen.State) this.initialState;
                footerState.eventSink.invoke(ProductDetailsActionFooterScreen.Event.ActionClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((ConsumerAdapter) this.initialState).accept(ConsumerSignal.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((ListStateHolder) this.initialState).currentValue();
        }
    }
}
