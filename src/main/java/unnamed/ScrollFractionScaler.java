package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollFractionScaler implements Function1 {

    public final int scale;

    public final ReadableValue fractionState;

    public ScrollFractionScaler(int i, ReadableValue readableValue) {
        this.scale = i;
        this.fractionState = readableValue;
    }

    @Override
    public final Object invoke(Object obj) {
        TouchGestureListener touchGestureListener = (TouchGestureListener) obj;
        touchGestureListener.getClass();
        float fraction = ((Number) this.fractionState.getValue()).floatValue();
        touchGestureListener.setRotation((Float.intBitsToFloat((int) (touchGestureListener.getDefaultValue() >> 32)) * fraction) * this.scale);
        return Unit.INSTANCE;
    }
}
