/*
 * Restart lambda shared by two screens and chosen by variant. Variant 0 casts the stored UI state
 * to the cart offers list state and calls offersList. Any other value casts it to the registry
 * details header state and calls RegistryDetailsHeaderUi. Both branches pass a constant 1 through
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderScreen;
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderUiKt;
import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen;
import st.babyli.babylist.feature.shop.cart.offers.CartOffersUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenActionLambda5 implements Function2 {

    public final int variant;

    public final CircuitUiState target;

    /**
     * The changed argument is not stored, so the caller's flags have no effect on either branch.
     */
    public ScreenActionLambda5(CircuitUiState state, int changed, int variant) {
        this.variant = variant;
        this.target = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                // Variant 0 must be paired with an OffersListState target; any other type throws
                // ClassCastException here.
                CartOffersScreen.State.OffersListState offersListState = (CartOffersScreen.State.OffersListState) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CartOffersUiKt.offersList(offersListState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // Any non-zero variant expects a RegistryDetailsHeaderScreen.State and throws
                // ClassCastException for any other type.
                RegistryDetailsHeaderScreen.State state = (RegistryDetailsHeaderScreen.State) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RegistryDetailsHeaderUiKt.RegistryDetailsHeaderUi(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
