/*
 * A single Function2 that re-composes one of two pieces selected by variant. Variant 0 calls
 * Footer with an edit mode, and any other value calls promoTexts with a list. In both cases the
 * incoming flags are read and dropped, and the flags are rebuilt from the constant 1.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen;
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentLambda3 implements Function2 {
    public final int variant;
    public final Object argument;

    /**
     * argument must be an EditMode when variant is 0 and a List for any other variant. Otherwise
     * the cast in invoke throws ClassCastException.
     */
    public ScreenContentLambda3(int i, int variant, Object argument) {
        this.variant = variant;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        Object argument = this.argument;
        // Only 0 is matched by case, so every other value, negatives included, falls to the list
        // branch.
        switch (variant) {
            case 0:
                {
                    CompareProductVersionsScreen.UiState.EditMode editMode =
                            (CompareProductVersionsScreen.UiState.EditMode) argument;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).intValue();
                    CompareProductVersionsUiKt.Footer(editMode, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    List strings = (List) argument;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).intValue();
                    RegistryListItemKt.promoTexts(strings, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
