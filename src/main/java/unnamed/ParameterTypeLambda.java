/*
 * Computes a value on demand for one DescriptorKParameter by passing the result of its e method to
 * UtilKt.b and returning that result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.DescriptorKParameter;
import kotlin.reflect.jvm.internal.UtilKt;

public final class ParameterTypeLambda implements Function0 {
    public final DescriptorKParameter parameter;

    public ParameterTypeLambda(DescriptorKParameter descriptorKParameter) {
        this.parameter = descriptorKParameter;
    }

    @Override
    public final Object invoke() {
        KProperty[] kPropertyArr = DescriptorKParameter.e;
        return UtilKt.b(this.parameter.e());
    }
}
