/*
 * Writes its two floats into the store held by the f79 receiver under the keys "x" and "y", each
 * wrapped in a jy5.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class XYPairWriter implements Function1 {
    public final float x;
    public final float y;

    public XYPairWriter(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The Object overload casts to f79 and delegates, so any other argument throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        invoke((f79) obj);
        return Unit.a;
    }

    public final void invoke(f79 $this$write) {
        pjh store = $this$write.a;
        store.b(new jy5(this.x), "x");
        store.b(new jy5(this.y), "y");
    }
}
