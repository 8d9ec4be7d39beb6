/*
 * Identity function on KotlinType with one shared INSTANCE: it null-checks the argument through
 * getClass and returns it unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class KotlinTypeIdentity implements Function1<KotlinType, Object> {
    public static final KotlinTypeIdentity INSTANCE = new KotlinTypeIdentity();

    @Override
    public final Object invoke(KotlinType type) {
        KProperty<Object>[] properties = DescriptorRendererOptionsImpl.Y;
        type.getClass();
        return type;
    }
}
