/*
 * Restart lambda that re-invokes one of two screen composables with a modifier and state captured
 * at construction. Kind 0 calls the push-prompt UI; any other kind calls the shower-date bottom
 * sheet. The Integer second argument is unboxed but its value is not used; the stored changed
 * flags, with bit 1 set, are passed through RecomposeScopeImplKt.updateChangedFlags to form the
 * flags for the call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetUiKt;
import st.babyli.babylist.feature.pushnotifications.PushPromptScreen;
import st.babyli.babylist.feature.pushnotifications.PushPromptUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class PromptScreenContent implements Function2 {
    /**
     * 0 selects the push-prompt UI; every other value selects the shower-date sheet. screenState
     * must be of the type that kind expects.
     */
    public final int kind;

    public final Modifier modifier;

    public final CircuitUiState screenState;

    /**
     * Changed flags recorded when the lambda was created, reused on each restart instead of the
     * flags passed to invoke.
     */
    public final int changed;

    public PromptScreenContent(int changed, int kind, CircuitUiState screenState, Modifier modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.screenState = screenState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                PushPromptScreen.PushPromptState state = (PushPromptScreen.PushPromptState) this.screenState;
                Composer composer = (Composer)o;
                ((Integer)o1).intValue();
                // For example, stored flags of 0 become 1 before updateChangedFlags adjusts them.
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PushPromptUiKt.pushPromptUi(this.modifier, state, composer, changedBits);
                return Unit.INSTANCE;
            }
            default: {
                ShowerDateBottomSheetScreen.State state2 = (ShowerDateBottomSheetScreen.State) this.screenState;
                Composer composer2 = (Composer) o;
                ((Integer) o1).intValue();
                // This composable takes its arguments in a different order: flags, composer,
                // modifier, then state.
                ShowerDateBottomSheetUiKt.ShowerDateBottomSheet(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer2, this.modifier, state2);
                return Unit.INSTANCE;
            }
        }
    }
}
