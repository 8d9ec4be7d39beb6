/*
 * Callback with no arguments that hands a row's token to onSubmit and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedState;

public final class MarkAsPurchasedCallback implements Function0 {
    public final Function1 onSubmit;
    public final MarkAsPurchasedState.Row valueSource;

    public MarkAsPurchasedCallback(Function1 callbacks, MarkAsPurchasedState.Row row) {
        this.onSubmit = callbacks;
        this.valueSource = row;
    }

    @Override
    public final Object invoke() {
        // The row is cast to ReservationRow only when invoke runs, so another Row subtype fails at
        // that point, not at construction.
        String str = ((MarkAsPurchasedState.Row.ReservationRow) this.valueSource).token;
        this.onSubmit.invoke(str);
        return Unit.INSTANCE;
    }
}
