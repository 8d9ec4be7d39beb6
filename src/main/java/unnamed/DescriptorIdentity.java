/*
 * Shared stateless function that returns its CallableDescriptor argument itself, unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope;

public final class DescriptorIdentity implements Function1 {

    public static final DescriptorIdentity instance = new DescriptorIdentity();

    @Override
    public final Object invoke(Object arg) {
        CallableDescriptor descriptor = (CallableDescriptor) arg;

        TypeIntersectionScope.Companion companion = TypeIntersectionScope.c;
        // getClass dereferences the argument, so a null input throws NullPointerException instead
        // of being returned.
        descriptor.getClass();

        return descriptor;
    }
}
