/*
 * Packs four zero-argument callbacks into one Function0, picking the behaviour from kind and
 * casting captured to the type that branch expects. Each branch either sends a fixed event to a
 * state's event sink or acts on the captured object directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object captured;

    @Override
    public final Object invoke() {
        // Any kind other than 0, 1 or 2 takes the default branch, so captured must then be a
        // FilterState; a mismatched pairing fails with ClassCastException.
        switch (this.kind) {
            case 0:
                DismissState dismissState = (DismissState) this.captured;
                return dismissState.dismiss(false, false);

            case 1:
                ((ClothingSizeScreen.State) this.captured).eventSink.invoke(ClothingSizeScreen.Event.BackPressed.INSTANCE);
                return Unit.INSTANCE;

            case 2:
                FocusState focusState = ((InputFieldSemanticsNode) this.captured).focusState;
                focusState.setFocused(true);
                // Returns Boolean.TRUE rather than Unit, so callers of kind 2 get a boolean result
                // once focus is set.
                return Boolean.TRUE;

            default:
                ((FilterState) this.captured).eventSink.invoke(FilterAction.FilterActionCommand.Dismiss.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public ActionLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }
}
