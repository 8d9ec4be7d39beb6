/*
 * Compose lambda that renders one of two screen sections from a stored Circuit state and returns
 * Unit. screenKind selects which composable is called and which State type the screen is cast to.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen;
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesUiKt;
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen;
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentDispatcher implements Function2 {
    /**
     * 0 renders SelectableExternalRegistries with a BulkTransferRegistriesScreen.State. Any other
     * value renders PrivacySection with a VisibilityPrivacyScreen.State.
     */
    public final int screenKind;
    public final CircuitUiState screen;

    public ScreenContentDispatcher(CircuitUiState screen, int i, int i2) {
        this.screenKind = i2;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.screenKind) {
            case 0: {
                // A screen of the wrong State type for the kind fails here with a
                // ClassCastException.
                BulkTransferRegistriesScreen.State state = (BulkTransferRegistriesScreen.State) this.screen;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only null-checked. updateChangedFlags(1) passes just the
                // force bit, so the section is always recomposed.
                BulkTransferRegistriesUiKt.SelectableExternalRegistries(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // Uses the same forced-flags call pattern as the other branch.
                VisibilityPrivacyScreen.State state2 = (VisibilityPrivacyScreen.State) this.screen;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                VisibilityPrivacyUiKt.PrivacySection(state2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
