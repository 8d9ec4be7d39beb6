/*
 * Captures the arguments of one of two screen composables so that the call can be replayed later
 * with a new Composer. The constructor used fixes kind: the CropPhotoState one sets 0 and the
 * UnsupportedInsuranceState one sets 1. invoke switches on kind, casts screenArgs back to the
 * matching state, and calls that screen's UI with the stored modifier and changed flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.addphoto.CropPhotoScreen;
import st.babyli.babylist.feature.addphoto.CropPhotoUiKt;
import st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsuranceScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsuranceUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ComposableScreenLambda implements Function2 {

    /**
     * Only 0 selects the crop photo branch; any other value falls through to the insurance branch.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Stored as CircuitUiState and cast back to the concrete state by kind.
     */
    public final CircuitUiState screenArgs;
    /**
     * On every invoke this gets its low bit set and is then passed through
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changedFlags;

    public ComposableScreenLambda(Modifier modifier, CropPhotoScreen.CropPhotoState state,
        int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.screenArgs = state;
        this.changedFlags = flags;
    }

    public ComposableScreenLambda(
        HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceState screenArgs,
        Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.screenArgs = screenArgs;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (this.kind) {
            case 0: {
                CropPhotoScreen.CropPhotoState state = (CropPhotoScreen.CropPhotoState) this.screenArgs;
                Composer comp = (Composer) composer;
                ((Integer) intValue).getClass();
                int flags = this.changedFlags | 1;
                int packed = RecomposeScopeImplKt.updateChangedFlags(flags);
                CropPhotoUiKt.CropPhotoUi(this.modifier, state, comp, packed);
                return Unit.INSTANCE;
            }
            default: {
                HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceState screenArgs =
                    (HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceState) this.screenArgs;
                Composer comp = (Composer) composer;
                ((Integer) intValue).getClass();
                int flags = this.changedFlags | 1;
                int packed = RecomposeScopeImplKt.updateChangedFlags(flags);
                // Unlike the crop UI, this function takes the state before the modifier.
                HealthValidatorUnsupportedInsuranceUiKt.HealthValidatorUnsupportedInsuranceUi(
                    screenArgs, this.modifier, comp, packed);
                return Unit.INSTANCE;
            }
        }
    }
}
