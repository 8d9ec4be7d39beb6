/*
 * Defers one lookup: each invoke calls callable.I(), passes the result to UtilKt.b and returns
 * that value, with nothing cached here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.DescriptorKCallable;
import kotlin.reflect.jvm.internal.UtilKt;

public final class DescriptorCallableValue implements Function0 {
    public final DescriptorKCallable callable;
    
    public DescriptorCallableValue(DescriptorKCallable descriptorKCallable) {
        callable = descriptorKCallable;
    }
    
    @Override
    public Object invoke() {
        return UtilKt.b(callable.I());
    }
}
