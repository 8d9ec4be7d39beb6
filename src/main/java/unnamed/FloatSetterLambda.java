/*
 * Function that sets the float captured at construction as the amount on the TouchGestureListener
 * it receives, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatSetterLambda implements Function1 {
    public final /* synthetic */ float $amount;

    public FloatSetterLambda(float f) {
        this.$amount = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TouchGestureListener listener = (TouchGestureListener) obj;
        listener.setAmount(this.$amount);
        return Unit.INSTANCE;
    }
}
