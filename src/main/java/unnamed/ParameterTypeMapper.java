/*
 * Maps a callable to the type of its value parameter at the same index as the stored parameter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

public final class ParameterTypeMapper implements Function1 {

    public final ValueParameterDescriptor parameter;

    public ParameterTypeMapper(ValueParameterDescriptor parameter) {
        this.parameter = parameter;
    }

    @Override
    public final Object invoke(Object p1) {
        CallableDescriptor descriptor = (CallableMemberDescriptor) p1;
        // getClass() acts as a null check on the callable.
        descriptor.getClass();
        // The callable needs more parameters than the stored index, e.g. index 2 needs at least
        // three, or get throws IndexOutOfBoundsException.
        ValueParameterDescriptor param = (ValueParameterDescriptor) descriptor.getValueParameters().get(parameter.getIndex());
        return param.getType();
    }
}
