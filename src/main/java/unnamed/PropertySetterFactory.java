/*
 * Lazy factory that builds a new Setter for the captured mutable property each time invoke is
 * called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.DescriptorKMutableProperty0;

public final class PropertySetterFactory implements Function0 {
    public final DescriptorKMutableProperty0 property;

    public PropertySetterFactory(DescriptorKMutableProperty0 property) {
        this.property = property;
    }

    @Override
    public final Object invoke() {
        int mainEnd = DescriptorKMutableProperty0.O;
        return new DescriptorKMutableProperty0.Setter(this.property);
    }
}
