package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda3 implements Function2 {

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        if (composer.shouldExecute(((Integer) o2).intValue() & 1, (((Integer) o2).intValue() & 3) != 2)) {
            if (ComposeRuntime.isTraceInProgress()) {
                ComposeRuntime.traceEventStart("st.babyli.babylist.feature.shop.productdetails.ComposableSingletons$ProductDetailsUiKt.lambda$-1212635101.<anonymous> (ProductDetailsUi.kt:289)", -1212635101, ((Integer) o2).intValue(), -1);
            }
            if (ComposeRuntime.isTraceInProgress()) {
                ComposeRuntime.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
