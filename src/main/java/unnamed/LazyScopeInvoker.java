/*
 * Zero-argument function that evaluates the captured lazy Java scope's k() on each call and
 * returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;

public final class LazyScopeInvoker implements Function0 {
    public final LazyJavaScope scope;

    public LazyScopeInvoker(LazyJavaScope lazyJavaScope) {
        this.scope = lazyJavaScope;
    }

    @Override
    public final Object invoke() {
        KProperty[] kPropertyArr = LazyJavaScope.m;
        return this.scope.k();
    }
}
