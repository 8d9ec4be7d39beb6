/*
 * Holds the state, modifier and changed flags of a screen composable so Compose can call it again
 * with the same inputs. Kind 0 renders the text format validation debug screen, kind 1 the email
 * sent screen, and any other kind the registry setup screen. data is cast to the state type of the
 * chosen screen, so a kind paired with another screen's state fails with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen;
import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationUiKt;
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentScreen;
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentUi;
import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen;
import st.babyli.babylist.feature.registry.setup.RegistrySetupUiKt;
import com.slack.circuit.runtime.CircuitUiState;

/** Recomposes one of several screen UIs with the captured state, modifier and flags. */
public final class ComposeScreenLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final CircuitUiState data;
    public final int flags;

    /**
     * Always selects kind 0, so data is known to be the debug screen's state.
     */
    public ComposeScreenLambda(DebugTextFormatValidationScreen.State state, Modifier modifier, int flags) {
        kind = 0;
        this.data = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Callers choose kind: 1 needs an EmailSentScreen.State, and any value other than 0 or 1 needs
     * a RegistrySetupState.
     */
    public ComposeScreenLambda(int flags, int kind, CircuitUiState uiState, Modifier modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = uiState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                ((Number) obj2).intValue();
                // The int given as the second argument is only unboxed. The restarted call uses
                // the stored flags with bit 0 set, passed through updateChangedFlags.
                DebugTextFormatValidationUiKt.DebugTextFormatValidationUi((DebugTextFormatValidationScreen.State) this.data, this.modifier,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) obj2).intValue();
                EmailSentUi.render(this.modifier, (EmailSentScreen.State) this.data,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Number) obj2).intValue();
                RegistrySetupUiKt.RegistrySetupUi(this.modifier, (RegistrySetupScreen.RegistrySetupState) this.data,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
