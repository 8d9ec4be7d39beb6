/*
 * Pointer handler that computes each input change's clamped drag offset and wraps it in a timer
 * object. It passes the change and that object to the slider drag action, then consumes the
 * change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointerEventHandler implements Function1 {
    public final SliderDragAction handler;

    public PointerEventHandler(SliderDragAction sliderDragAction) {
        this.handler = sliderDragAction;
    }

    @Override
    public final Object invoke(Object obj) {
        PointerInputChange pointerInputChange = (PointerInputChange) obj;
        long clampedOffset = DragStateUtils.clampedOffset(pointerInputChange, false);
        this.handler.invoke(pointerInputChange, new DelayTimer(clampedOffset));
        pointerInputChange.consume();
        return Unit.INSTANCE;
    }
}
