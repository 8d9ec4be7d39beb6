/*
 * Restarts one of three screen composables with a stored Circuit UI state. Kind 0 renders
 * compare-product-versions success content, kind 1 the edit-registry-link content, and any other
 * kind the gift details. The state is cast to the type the branch needs, so kind and state must be
 * paired by whoever constructs this. The incoming integer is read and discarded, and each call
 * gets updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen;
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsUi;
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen;
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsUi;
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen;
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenInvoker implements Function2 {
    public final int kind;
    public final CircuitUiState target;

    /**
     * The middle int argument is not kept.
     */
    public ScreenInvoker(CircuitUiState paramState, int param, int kind) {
        this.kind = kind;
        this.target = paramState;
    }

    @Override
    public final Object invoke(Object obj, Object incomingFlags) {
        int changed;

        switch (this.kind) {
            case 0: {
                CompareProductVersionsScreen.State.Success state = (CompareProductVersionsScreen.State.Success) this.target;
                Composer composer = (Composer) obj;
                ((Integer) incomingFlags).intValue();
                // Fresh flags with only bit 0 set, independent of the caller's flags.
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CompareProductVersionsUi.SuccessContent(state, composer, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                EditRegistryLinkScreen.State state = (EditRegistryLinkScreen.State) this.target;
                Composer composer = (Composer) obj;
                ((Integer) incomingFlags).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                EditRegistryLinkUiKt.EditRegistryLinkContent(state, composer, changed);
                return Unit.INSTANCE;
            }

            // Every kind other than 0 and 1 lands here, so such a kind paired with a non-gift
            // state fails with ClassCastException.
            default: {
                GiftDetailsScreen.State.GiftContent state = (GiftDetailsScreen.State.GiftContent) this.target;
                Composer composer = (Composer) obj;
                ((Integer) incomingFlags).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                GiftDetailsUi.GiftDetails(state, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
