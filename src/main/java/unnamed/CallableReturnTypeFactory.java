/*
 * Lazily builds a DescriptorKType for a callable's return type each time it is invoked as a
 * Function0.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.DescriptorKCallable;
import kotlin.reflect.jvm.internal.types.DescriptorKType;

public final class CallableReturnTypeFactory implements Function0 {
    public final DescriptorKCallable callable;

    public CallableReturnTypeFactory(DescriptorKCallable callable) {
        this.callable = callable;
    }

    @Override
    public final Object invoke() {
        // A null return type fails here with NullPointerException; a CallableJavaTypeComputer over
        // the same callable goes along with it, and false is passed as the third argument.
        DescriptorKType descriptorKType = new DescriptorKType(Objects.requireNonNull(this.callable.I().getReturnType()), new CallableJavaTypeComputer(this.callable), false);
        return descriptorKType;
    }
}
