/*
 * Click action that passes the row's reservation token to the callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedState;

public final class MarkPurchasedAction implements Function0 {
    public final Function1 callback;
    public final MarkAsPurchasedState.Row state;

    public MarkPurchasedAction(Function1 function1, MarkAsPurchasedState.Row row) {
        this.callback = function1;
        this.state = row;
    }

    @Override
    public final Object invoke() {
        // The row must be a ReservationRow; any other Row type throws ClassCastException when the
        // action runs, not when it is built.
        String string2 = ((MarkAsPurchasedState.Row.ReservationRow)this.state).token;
        this.callback.invoke(string2);
        return Unit.INSTANCE;
    }
}
