/*
 * Type 0 forwards a string argument to the captured function. Any other type wraps a
 * HealthInsuranceVerifierState in a SelectEntry action and passes it to the captured
 * ConsumerAdapter. Both paths return Unit, and captured must match what the type expects or the
 * cast fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.model.health.HealthInsuranceVerifierState;

public final class TwoCaseCallback implements Function1 {
    public final int type;
    public final Object captured;

    public TwoCaseCallback(Object captured, int type) {
        this.type = type;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        int iv = this.type;
        Object v = this.captured;

        switch (iv) {
            case 0: {
                Function1 it = (Function1) v;
                String it2 = (String) p0;
                it.invoke(it2);
                return Unit.INSTANCE;
            }
            default: {
                HealthInsuranceVerifierState it = (HealthInsuranceVerifierState) p0;
                ((ConsumerAdapter)v).accept(new InsuranceVerifierContract.Action.SelectEntry(it));
                return Unit.INSTANCE;
            }
        }
    }
}
