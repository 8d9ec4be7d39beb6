/*
 * Supplier that returns the ReceiverParameterDescriptor it was built with on every invoke,
 * wherever a Function0 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

public final class ReceiverGetter implements Function0 {
    public final ReceiverParameterDescriptor receiver;

    public ReceiverGetter(final ReceiverParameterDescriptor receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        return this.receiver;
    }
}
