/*
 * Function that passes each Name to the captured lazy member scope's N method and returns whatever
 * it yields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class MemberScopeLambda implements Function1<Name, Object> {
    public final LazyJavaClassMemberScope scope;

    public MemberScopeLambda(LazyJavaClassMemberScope lazyJavaClassMemberScope) {
        this.scope = lazyJavaClassMemberScope;
    }

    @Override
    public final Object invoke(Name it) {
        int i = LazyJavaClassMemberScope.v;
        return this.scope.N(it);
    }
}
