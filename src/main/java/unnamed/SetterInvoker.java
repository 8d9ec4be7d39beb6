/*
 * Zero-argument function holding a property setter; each invoke passes that setter with false to
 * DescriptorKPropertyKt.a and returns whatever that call returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.DescriptorKProperty;
import kotlin.reflect.jvm.internal.DescriptorKPropertyKt;

public final class SetterInvoker implements Function0 {
    public final DescriptorKProperty.Setter setter;

    public SetterInvoker(DescriptorKProperty.Setter setter) {
       super();
       this.setter = setter;
    }

    @Override
    public final Object invoke() {
       KProperty<Object>[] map = DescriptorKProperty.Setter.v;
       return DescriptorKPropertyKt.a(this.setter, false);
    }
 }
