/*
 * Function0 that passes the row's token to the listener when invoked. The row is cast to the
 * purchase row type at call time, so any other row kind throws ClassCastException then, not at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedState;

public final class PurchaseNameCallback implements Function0 {
    public final Function1 listener;
    public final MarkAsPurchasedState.Row row;

    public PurchaseNameCallback(Function1 listener, MarkAsPurchasedState.Row row) {
        this.listener = listener;
        this.row = row;
    }

    @Override
    public final Object invoke() {
        String token = ((MarkAsPurchasedState.Row.PurchaseRow) this.row).token;
        this.listener.invoke(token);
        return Unit.INSTANCE;
    }
}
