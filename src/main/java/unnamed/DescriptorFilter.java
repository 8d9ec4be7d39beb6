/*
 * A stateless singleton Function1 that casts its argument to SimpleFunctionDescriptor and returns
 * it unchanged, so any other argument type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;

public final class DescriptorFilter implements Function1 {

    public static final DescriptorFilter INSTANCE = new DescriptorFilter();

    @Override
    public final Object invoke(Object obj) {
        SimpleFunctionDescriptor it = (SimpleFunctionDescriptor) obj;
        // Reading this static field initializes LazyJavaScope if it is not yet initialized.
        KProperty<Object>[] delegatedProperties = LazyJavaScope.m;
        return it;
    }
}
