/*
 * Lazily computes the inherited members of a KClassImpl: it takes the member scope reached through
 * Y().i0(), null-checks it and passes it to KClassImpl.U with the INHERITED kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class InheritedMembersProvider implements Function0 {
    public final KClassImpl kClass;

    public InheritedMembersProvider(KClassImpl kClassImpl) {
        this.kClass = kClassImpl;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] kPropertyArr = KClassImpl.Data.u;
        KClassImpl kClassImpl = this.kClass;
        MemberScope memberScope = kClassImpl.Y().i0();
        memberScope.getClass();
        return KClassImpl.U(kClassImpl, memberScope, KClassImpl.a.INHERITED);
    }
}
