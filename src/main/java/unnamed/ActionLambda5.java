/*
 * Wraps one of two composable calls as a two-argument callback taking a Composer and an Integer.
 * Kind 0 calls RegItemDetailsPurchasesUiKt.surpriseHeader with the captured String. Any other kind
 * calls RegistryDiscountToggleUiKt.registryDiscountToggle with the captured
 * RegistryDiscountToggleState.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.RegItemDetailsPurchasesUiKt;
import st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountToggleState;
import st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountToggleUiKt;

public final class ActionLambda5 implements Function2 {
    public final int kind;
    public final Object target;

    // The first argument is not used.
    public ActionLambda5(int n, int n2, Object target) {
        this.kind = n2;
        this.target = target;
    }

    @Override
    public final Object invoke(Object callable, Object n) {
        // Every kind other than 0 takes the default branch. So target must be a String for kind 0
        // and a RegistryDiscountToggleState for any other kind, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                String label = (String) this.target;
                Composer composer = (Composer) callable;
                ((Integer) n).intValue();
                // The Integer argument is only unboxed. The changed flags passed on are always
                // built by updateChangedFlags from the fixed value 1.
                RegItemDetailsPurchasesUiKt.surpriseHeader(label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                RegistryDiscountToggleState registryDiscountToggleState = (RegistryDiscountToggleState) this.target;
                Composer composer = (Composer) callable;
                ((Integer) n).intValue();
                RegistryDiscountToggleUiKt.registryDiscountToggle(
                        registryDiscountToggleState,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
