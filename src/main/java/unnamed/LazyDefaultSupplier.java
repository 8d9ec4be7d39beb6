package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public final class LazyDefaultSupplier implements Function0 {
    public final int kind;

    public LazyDefaultSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new Gson();
            default:
                CompositionLocal compositionLocal = DefaultLocals.booleanLocal;
                return Boolean.FALSE;
        }
    }
}
