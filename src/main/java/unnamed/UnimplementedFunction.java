package unnamed;

import kotlin.jvm.functions.Function0;

public final class UnimplementedFunction implements Function0 {
    // always fails when invoked
    @Override
    public final Object invoke() {
        throw null;
    }
}
