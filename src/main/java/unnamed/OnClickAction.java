/*
 * Reports a click on a bottom sheet by passing a Click action to the sheet's callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnClickAction implements Function0 {
    public final BottomSheetState $sheetState;

    public OnClickAction(BottomSheetState bottomSheetState) {
        this.$sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        BottomSheetState sheetState = this.$sheetState;
        // The sheet's value is read at click time, not when the handler was built.
        sheetState.callback.invoke(new BottomSheetAction.Click(sheetState.value));
        return Unit.INSTANCE;
    }
}
