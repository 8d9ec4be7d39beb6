/*
 * Function that takes a member scope and returns the result of calling its b with the stored name
 * and the WHEN_GET_SUPER_MEMBERS lookup location.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class StaticScopeMemberLookup implements Function1 {
    public final Name name;

    public StaticScopeMemberLookup(Name name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object o) {
        MemberScope $this$getStaticFunctionsFromJavaSuperClasses = (MemberScope) o;
        int i = LazyJavaStaticClassScope.p;
        // getClass() serves as a null check: a null scope throws NullPointerException before the
        // lookup.
        $this$getStaticFunctionsFromJavaSuperClasses.getClass();
        NoLookupLocation location = NoLookupLocation.WHEN_GET_SUPER_MEMBERS;
        return $this$getStaticFunctionsFromJavaSuperClasses.b(this.name, location);
    }
}
