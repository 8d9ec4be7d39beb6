/*
 * Adapts a one-argument mapper into a two-argument function: it passes the ClockSource through and
 * returns the result cast to ElapsedTime.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenStateMapper implements Function2 {
    public final Function1 mapper;

    public ScreenStateMapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ClockSource clockSource = (ClockSource)object;
        ((Integer)object2).intValue();
        return (ElapsedTime)this.mapper.invoke(clockSource);
    }
}
