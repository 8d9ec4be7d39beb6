/*
 * Holds an insurance-list state, a modifier and flags. When called with a Composer, it renders
 * HealthValidatorSupportedInsuranceUiKt.supportedInsuranceUi with the state and modifier.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen;

public final class SupportedInsuranceContent2 implements kotlin.jvm.functions.Function2 {
    public final HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState state;
    public final Modifier modifier;
    /**
     * This is the base value for the changed flags. It is passed on with bit 0 set: for example, 0
     * becomes 1 and 6 becomes 7.
     */
    public final int flags;

    public SupportedInsuranceContent2(HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState supportedInsuranceState, Modifier modifier2, int i) {
        this.state = supportedInsuranceState;
        this.modifier = modifier2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked; the flags come solely from the stored value.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceUiKt.supportedInsuranceUi(this.state, this.modifier, composer, packBits);
        return Unit.INSTANCE;
    }
}
