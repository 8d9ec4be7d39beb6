/*
 * Handles events from the cancel-order bottom sheet for one presenter, starting work in the
 * captured scope. A confirm click marks the presenter as cancelling and then launches a cancel
 * coroutine. A dismiss click sends an idle result to the presenter's result sink. Any other event
 * goes to Unreachable.fail, and the method then returns null instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetScreen;
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderCoroutine;
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderPresenter;

public final class CancelOrderHandler implements Function1 {

    public final CancelOrderPresenter handler;

    public final ContextProvider scope;

    public CancelOrderHandler(CancelOrderPresenter handler, ContextProvider scope) {
        this.handler = handler;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        CancelOrderBottomSheetScreen.Event event = (CancelOrderBottomSheetScreen.Event) obj;
        // A null event throws NullPointerException here, before any comparison is made.
        event.getClass();
        boolean equals = event.equals(CancelOrderBottomSheetScreen.Event.ConfirmClicked.INSTANCE);
        CancelOrderPresenter handler = this.handler;
        if (equals) {
            // The cancelling flag is set before the coroutine is created, so the flag is already
            // true when the cancel work starts.
            handler.isCancelling.setValue(Boolean.TRUE);
            CancelOrderCoroutine coroutine = new CancelOrderCoroutine(handler, null);
            CoroutineLauncher.launch(this.scope, null, null, coroutine, 3);
        } else {
            // A dismiss click launches nothing and leaves isCancelling as it was.
            if (!event.equals(CancelOrderBottomSheetScreen.Event.DismissClicked.INSTANCE)) {
                Unreachable.fail();
                return null;
            }
            handler.resultSink.send(CancelOrderBottomSheetScreen.CancelOrderResult.Idle.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
