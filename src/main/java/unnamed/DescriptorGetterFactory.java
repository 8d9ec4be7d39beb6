/*
 * Lazily supplies a getter: each invoke builds a new DescriptorKProperty2.Getter bound to the
 * captured property, with nothing cached here, so callers that need one shared instance must keep
 * it themselves.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.DescriptorKProperty2;

public final class DescriptorGetterFactory implements Function0 {

    public final DescriptorKProperty2 property;

    public DescriptorGetterFactory(DescriptorKProperty2 descriptorKProperty2) {
        this.property = descriptorKProperty2;
    }

    @Override
    public final Object invoke() {
        int staticValue = DescriptorKProperty2.M;
        return new DescriptorKProperty2.Getter<>(this.property);
    }
}
