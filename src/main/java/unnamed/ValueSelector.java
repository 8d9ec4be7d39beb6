/*
 * Ignores the SaverScope and returns the holder's value field as it is.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ValueSelector implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaverScope scope = (SaverScope) obj;
        return ((ValueHolder) obj2).value;
    }
}
