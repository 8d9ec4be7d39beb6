package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumerLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((DrawingScope) obj).getClass();
        return Unit.INSTANCE;
    }
}
