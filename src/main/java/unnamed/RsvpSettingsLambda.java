/*
 * A recompose-scope lambda that reruns the RSVP settings UI with the modifier, UI state and
 * changed flags captured at creation. When the composer invokes it, the flags it passes are
 * unboxed and ignored, so every rerun works from the captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class RsvpSettingsLambda implements Function2 {
    public final Modifier modifier;
    public final RsvpSettingsScreen.UiState state;
    public final int changed;

    public RsvpSettingsLambda(Modifier modifier, RsvpSettingsScreen.UiState state, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Setting the lowest bit on the captured flags before updateChangedFlags makes the call
        // recompose instead of skip.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsUiKt.rsvpSettingsUi(modifier, this.state, composer, changedBits);
        return Unit.INSTANCE;
    }
}
