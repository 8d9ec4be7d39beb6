/*
 * Renders one Kotlin type projection as text for DescriptorRendererImpl. Star projections become
 * "*", invariant ones become the type text alone, and others become the projection kind, a space,
 * then the type text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class TypeProjectionRenderer2 implements Function1 {
    public final DescriptorRendererImpl renderer;

    public TypeProjectionRenderer2(DescriptorRendererImpl descriptorRendererImpl) {
        this.renderer = descriptorRendererImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        TypeProjection it = (TypeProjection) p0;
        int i = DescriptorRendererImpl.g;
        if (it.isStarProjection()) {
            return "*";
        }
        DescriptorRendererImpl descriptorRendererImpl = this.renderer;
        KotlinType type = it.getType();
        String typeStr = descriptorRendererImpl.a0(type);
        if (it.getProjectionKind() == Variance.INVARIANT) {
            return typeStr;
        }
        // Non-invariant kinds are prefixed with the Variance value's string form, followed by one
        // space.
        return it.getProjectionKind() + " " + typeStr;
    }
}
