/*
 * Maps an Integer to a new IntWrapper; a null argument throws NullPointerException at getClass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntWrapperMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        obj.getClass();
        int intValue = ((Integer) obj).intValue();
        return new IntWrapper(intValue);
    }
}
