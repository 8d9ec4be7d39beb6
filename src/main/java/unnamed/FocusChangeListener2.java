/*
 * On any focus change, gained or lost, the listener recomputes the handler's state and passes it
 * to updateState. The view and the focus flag are ignored.
 */
package unnamed;

import android.view.View;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
    public final FocusStateHandler handler;

    public FocusChangeListener2(FocusStateHandler focusStateHandler) {
        this.handler = focusStateHandler;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        FocusStateHandler focusStateHandler = this.handler;
        focusStateHandler.updateState(focusStateHandler.computeState());
    }
}
