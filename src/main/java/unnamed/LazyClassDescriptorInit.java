package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class LazyClassDescriptorInit implements Function0 {
    public final DeserializedClassDescriptor.a target;

    public LazyClassDescriptorInit(DeserializedClassDescriptor.a target) {
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeserializedClassDescriptor.a target = this.target;
        return target.g.e(target.this$0);
    }
}
