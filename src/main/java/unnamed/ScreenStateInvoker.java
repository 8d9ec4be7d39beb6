/*
 * Captures a Modifier, a screen state and recompose flags so that one of two screen UIs can be
 * re-run with only a Composer. Kind 0 renders address verification with an
 * AddressVerificationState, and every other kind renders the registry title editor with an
 * EditRegistryTitleScreen.State. The state must match the kind, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationScreen;
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenStateInvoker implements Function2 {
    public final int kind;
    public final Modifier navigator;
    public final CircuitUiState screenState;
    public final int flags;

    /**
     * The parameter order differs from the field order: flags come first and the Modifier last.
     */
    public ScreenStateInvoker(int flags, int kind, CircuitUiState state, Modifier navigator) {
        this.kind = kind;
        this.navigator = navigator;
        this.screenState = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the Composer is used; the second argument is ignored, and the stored flags with the
        // low bit set go through updateChangedFlags.
        switch (this.kind) {
            default: {
                st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleUiKt.EditRegistryTitleUi(this.navigator, (EditRegistryTitleScreen.State) this.screenState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 0: {
                st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationUi.render(this.navigator, (AddressVerificationScreen.AddressVerificationState) this.screenState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

        }
    }
}
