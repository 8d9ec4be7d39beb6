/*
 * Wraps a LazyJavaScope as a no-argument function that returns scope.o(DescriptorKindFilter.p) on
 * each call; nothing is cached here, so repeated calls repeat the lookup.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

public final class LazyScopeDescriptorsLambda implements Function0 {
    public final LazyJavaScope scope;

    public LazyScopeDescriptorsLambda(LazyJavaScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        final KProperty<Object>[] m = LazyJavaScope.m;
        final DescriptorKindFilter p = DescriptorKindFilter.p;
        return scope.o(p);
    }
}
