/*
 * Re-invokes the loading dropdown row with the two captured strings and a composer, as a
 * restartable composable call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetUiKt;

public final class HealthValidatorLambda2 implements Function2 {
    public final String sourceText;
    public final String targetText;

    /**
     * The integer argument is accepted but not stored.
     */
    public HealthValidatorLambda2(String s, String s2, int n) {
        this.sourceText = s;
        this.targetText = s2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Flags are rebuilt from the constant 1 on every call, so the caller's Integer only gets a
        // null check.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        HealthValidatorSheetUiKt.loadingDropdownRow(this.sourceText, this.targetText, composer, bits);
        return Unit.INSTANCE;
    }
}
