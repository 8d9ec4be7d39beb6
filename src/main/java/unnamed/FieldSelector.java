/*
 * Returns the value field of its second argument; the first argument must be a StateSaverScope but
 * is otherwise unused.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FieldSelector implements Function2 {
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        arg0 = (StateSaverScope) arg0;
        return ((ValueHolder) arg1).value;
    }
}
