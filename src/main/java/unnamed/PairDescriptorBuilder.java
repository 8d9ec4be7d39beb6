/*
 * Builds a serial descriptor for a two-field pair. It declares an element named first and one
 * named second, and each takes its descriptor from the matching serializer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

public final class PairDescriptorBuilder implements Function1 {
    public final KSerializer firstSerializer;
    public final KSerializer secondSerializer;

    public PairDescriptorBuilder(KSerializer firstSerializer, KSerializer secondSerializer) {
        this.firstSerializer = firstSerializer;
        this.secondSerializer = secondSerializer;
    }

    @Override
    public final Object invoke(Object builderArg) {
        Unit unit = Unit.INSTANCE;
        DescriptorBuilder descriptorBuilder = (DescriptorBuilder) builderArg;
        descriptorBuilder.getClass();
        // Elements are added in this order, so first gets index 0 and second gets index 1.
        // Swapping the two calls would swap their indices.
        DescriptorBuilder.element(descriptorBuilder, "first", this.firstSerializer.getDescriptor());
        DescriptorBuilder.element(descriptorBuilder, "second", this.secondSerializer.getDescriptor());
        return unit;
    }
}
