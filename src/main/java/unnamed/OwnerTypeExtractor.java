/*
 * Stateless function shared through INSTANCE. It maps a ParameterizedType to its owner type when
 * that owner is itself parameterized, and to null otherwise.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public final class OwnerTypeExtractor implements Function1 {

    public static final OwnerTypeExtractor INSTANCE = new OwnerTypeExtractor();

    @Override
    public final Object invoke(Object obj) {
        ParameterizedType parameterizedType = (ParameterizedType) obj;
        List list = ReflectClassUtilKt.a;
        // Throws NullPointerException for a null argument.
        parameterizedType.getClass();
        Type ownerType = parameterizedType.getOwnerType();
        // Outer<String>.Inner<Integer> yields Outer<String>. A top-level List<String> has a null
        // owner, and a raw owner class is not a ParameterizedType, so both yield null.
        return ownerType instanceof ParameterizedType ? (ParameterizedType) ownerType : null;
    }
}
