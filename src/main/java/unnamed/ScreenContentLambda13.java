/*
 * Restart lambda shared by two screens and chosen by variant: 0 draws the clothing-size UI again,
 * and any other value draws the edit-buying-option UI again. It keeps the state, modifier and
 * change flags of the first call and passes them back to the matching composable, with bit 0 of
 * the flags set.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen;
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeUi;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentLambda13 implements Function2 {
    /**
     * Chooses the branch in invoke. The state must match the branch, because each branch casts
     * state to its own type and a mismatch throws ClassCastException.
     */
    public final int variant;
    public final CircuitUiState state;
    public final Modifier modifier;
    public final int changed;

    /**
     * The parameter order differs from the field order: changed comes first, then variant.
     */
    public ScreenContentLambda13(int changed, int variant, CircuitUiState uiState, Modifier modifier2) {
        this.variant = variant;
        this.state = uiState;
        this.modifier = modifier2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ClothingSizeScreen.State state = (ClothingSizeScreen.State) this.state;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Forwards the stored flags with bit 0 set; the incoming flags argument is only
                // cast and type-checked.
                ClothingSizeUi.render(state, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // default covers every variant other than 0, not just 1.
            default:
                EditBuyingOptionScreen.BuyingOptionState buyingOptionState = (EditBuyingOptionScreen.BuyingOptionState) this.state;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                EditBuyingOptionUiKt.editBuyingOptionUi(buyingOptionState, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
