package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.DescriptorKProperty1;

public final class PropertyGetterThunk implements Function0 {
    public final DescriptorKProperty1 property;

    public PropertyGetterThunk(DescriptorKProperty1 descriptorKProperty1) {
        this.property = descriptorKProperty1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.property.L();
    }
}
