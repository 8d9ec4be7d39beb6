package unnamed;

import kotlin.jvm.functions.Function1;

// Ignores the given index and always yields NaN.
public final class NanConverter implements Function1 {
    @Override
    public final Object invoke(Object p) {
        ((Integer) p).intValue();
        return Float.NaN;
    }
}
