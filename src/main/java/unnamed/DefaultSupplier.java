package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return btf.d;
    }
}
