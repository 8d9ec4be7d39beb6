package unnamed;

import kotlin.jvm.functions.Function1;

public final class ExtractFieldFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((FieldHolder) obj).value;
    }
}
