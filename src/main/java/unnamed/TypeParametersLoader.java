/*
 * Deferred computation for a lazy Java class descriptor: each invoke passes the stored descriptor
 * to TypeParameterUtilsKt.b and returns the result, without caching it here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;

public final class TypeParametersLoader implements Function0 {
    public final LazyJavaClassDescriptor descriptor;

    public TypeParametersLoader(LazyJavaClassDescriptor lazyJavaClassDescriptor) {
        this.descriptor = lazyJavaClassDescriptor;
    }

    @Override
    public final Object invoke() {
        return TypeParameterUtilsKt.b(this.descriptor);
    }
}
