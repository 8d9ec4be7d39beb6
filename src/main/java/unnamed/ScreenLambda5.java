/*
 * Restart lambda for two Circuit screens, chosen by $classId. Id 0 draws
 * EditWishlistPreferencesUiKt.pleaseNo with the state cast to EditWishlistPreferencesScreen.State.
 * Any other id draws HealthValidatorSelectionLargeUiKt.LargeViewInputSection with the state cast
 * to SelectState. Both branches rebuild the mask from the constant 1 on every call, and the
 * incoming Integer is unboxed only.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSelectionLargeUiKt;
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen;
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenLambda5 implements Function2 {
    public final int $classId;
    public final CircuitUiState $state;

    /**
     * The second int argument is not stored. Each id must be paired with a state of the matching
     * type, or invoke fails with ClassCastException, not the constructor.
     */
    public ScreenLambda5(CircuitUiState uiState, int i, int i2) {
        this.$classId = i2;
        this.$state = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                EditWishlistPreferencesScreen.State state = (EditWishlistPreferencesScreen.State) this.$state;
                ((Integer) obj2).intValue();
                EditWishlistPreferencesUiKt.pleaseNo(state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                HealthValidatorScreen.HealthValidatorUiState.SelectState state2 = (HealthValidatorScreen.HealthValidatorUiState.SelectState) this.$state;
                ((Integer) obj2).intValue();
                HealthValidatorSelectionLargeUiKt.LargeViewInputSection(state2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
