/*
 * Zero-argument function whose behaviour is chosen by kind. For kinds 0 and 1 it invokes the
 * delegate as a Function0. For any other kind it sends DeleteItemOverlay.Event.Confirm to the
 * delegate as a ConsumerAdapter. It returns Unit in every case.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object delegate;

    public /* synthetic */ DelegatingLambda(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.delegate;
        Unit unit = Unit.INSTANCE;
        // kind must match the delegate's actual type, otherwise the cast throws ClassCastException
        // when invoke runs.
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return unit;
            case 1:
                ((Function0) obj).invoke();
                return unit;
            default:
                ((ConsumerAdapter) obj).accept(DeleteItemOverlay.Event.Confirm.INSTANCE);
                return unit;
        }
    }
}
