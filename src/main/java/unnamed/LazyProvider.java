package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

// Lambda wrapper for lazy/deferred computation
public final class LazyProvider implements Function0 {
    public final int kind;
    public final Object source;

    public LazyProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 supplier = (Function0) source;
                KProperty<Object>[] properties = DeserializedMemberScope.f;
                var items = (Iterable<?>) supplier.invoke();
                return CollectionsKt.q0(items);
            }
            default: {
                JvmBuiltInsCustomizer module = (JvmBuiltInsCustomizer) source;
                SimpleType result = module.a_5.j().e();
                result.getClass();
                return result;
            }
        }
    }
}
