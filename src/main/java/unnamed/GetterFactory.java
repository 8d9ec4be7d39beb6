/*
 * A supplier that returns a Getter for the stored DescriptorKProperty0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.DescriptorKProperty0;

public final class GetterFactory implements Function0 {
    public final DescriptorKProperty0 property;

    public GetterFactory(DescriptorKProperty0 descriptorKProperty0) {
        this.property = descriptorKProperty0;
    }

    /**
     * Each call builds a new Getter; nothing is cached here.
     */
    @Override
    public final Object invoke() {
        int i = DescriptorKProperty0.M;
        return new DescriptorKProperty0.Getter<>(this.property);
    }
}
