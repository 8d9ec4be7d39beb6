package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;

// Renders a value parameter as an empty string
public final class EmptyStringRenderer implements Function1 {
    public static final EmptyStringRenderer INSTANCE = new EmptyStringRenderer();

    @Override
    public final Object invoke(Object p1) {
        ValueParameterDescriptor descriptor = (ValueParameterDescriptor) p1;
        int rendererFlag = DescriptorRendererImpl.g;
        return "";
    }
}
