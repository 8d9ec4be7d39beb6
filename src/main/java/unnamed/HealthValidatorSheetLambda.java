/*
 * Restart callback that redraws the health-validator selection UI for the captured select state
 * when its Compose scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetUiKt;

public final class HealthValidatorSheetLambda implements Function2 {
    public final HealthValidatorSheetScreen.ScreenState.SelectState step;
    public final int changedFlags;

    public HealthValidatorSheetLambda(HealthValidatorSheetScreen.ScreenState.SelectState selectState, int i) {
        this.step = selectState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o1, Object o2) {
        // Only the composer drives the call; the second argument is merely cast and null-checked.
        Composer $composer = (Composer) o1;
        ((Integer) o2).getClass();
        int i = this.changedFlags;
        // The stored flags get the force bit before updateChangedFlags, so
        // healthValidatorSheetSelectionUi re-runs instead of skipping; flags of 6 become 7.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        HealthValidatorSheetUiKt.healthValidatorSheetSelectionUi(step, $composer, packBits);
        return Unit.INSTANCE;
    }
}
