/*
 * Supplies a two-element list of function descriptors, from DescriptorFactory.f and
 * DescriptorFactory.g, for the class descriptor held by the static enum scope.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.StaticScopeForKotlinEnum;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class EnumMembersProvider implements Function0 {
    public final StaticScopeForKotlinEnum scope;

    public EnumMembersProvider(StaticScopeForKotlinEnum staticScopeForKotlinEnum) {
        this.scope = staticScopeForKotlinEnum;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The descriptor is read from the scope each time invoke runs, and nothing is cached, so
        // every call asks DescriptorFactory again.
        DeserializedClassDescriptor deserializedClassDescriptor = this.scope.b;
        return ArrayListFactory.listOf(new SimpleFunctionDescriptor[]{DescriptorFactory.f(deserializedClassDescriptor), DescriptorFactory.g(deserializedClassDescriptor)});
    }
}
