package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class TypeParametersGetter implements Function1 {
    public static final TypeParametersGetter INSTANCE = new TypeParametersGetter();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((KClass) obj).getTypeParameters();
    }
}
