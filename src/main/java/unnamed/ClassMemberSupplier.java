package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;

public final class ClassMemberSupplier implements Function0 {
    public final LazyJavaResolverContext context;
    public final LazyJavaClassMemberScope scope;

    public ClassMemberSupplier(LazyJavaResolverContext context, LazyJavaClassMemberScope scope) {
        this.context = context;
        this.scope = scope;
    }

    public final Object invoke() {
        int ignored = LazyJavaClassMemberScope.v;
        LazyJavaResolverContext context = this.context;
        return CollectionsKt.q0(context.a.x.b(this.scope.n, context));
    }
}
