/*
 * Zero-argument callback that reads the static LazyJavaPackageScope.r, passes packageScope.o.e to
 * context.a.b.c, and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;

public final class PackageScopeLambda implements Function0 {
    public final LazyJavaResolverContext context;
    public final LazyJavaPackageScope packageScope;

    public PackageScopeLambda(final LazyJavaResolverContext context, final LazyJavaPackageScope packageScope) {
        this.context = context;
        this.packageScope = packageScope;
    }

    @Override
    public final Object invoke() {
        int ignored = LazyJavaPackageScope.r;
        this.context.a.b.c(this.packageScope.o.e);
        return null;
    }
}
