/*
 * Wraps a range callback so that each selected range first clears focus on the controller and is
 * then passed on unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class ClosedRangeHandler implements Function1 {
    public final FocusController controller;
    public final Function1 onRangeSelected;

    public ClosedRangeHandler(FocusController controller, Function1 function1) {
        this.controller = controller;
        this.onRangeSelected = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ClosedFloatingPointRange<?>) obj);
    }

    public final Unit invoke(ClosedFloatingPointRange<?> closedFloatingPointRange) {
        // A null range throws NullPointerException here, before focus changes or the callback
        // runs.
        closedFloatingPointRange.getClass();
        this.controller.setFocused(false);
        this.onRangeSelected.invoke(closedFloatingPointRange);
        return Unit.INSTANCE;
    }
}
