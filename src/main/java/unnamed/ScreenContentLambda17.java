/*
 * Two-argument composable callback used by three screens, where classId picks the branch and
 * captured holds that branch's state. Case 0 redraws the no-gifts view, case 1 redraws the
 * registry header section, and any other value renders the recommended-products sheet content. The
 * first two pass fixed flags through updateChangedFlags and ignore the second argument. The last
 * reads changed bits from the second argument and may skip its group.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerNoGiftsUiKt;
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen;
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentLambda17 implements Function2 {
    public final int classId;
    public final Object captured;

    /**
     * This constructor always selects the sheet branch.
     */
    public ScreenContentLambda17(RecommendedProductsSheet sheet) {
        this.classId = 2;
        this.captured = sheet;
    }

    /**
     * Only classId and the state are kept; the middle int is not stored. The state must match the
     * type cast by the branch that classId selects.
     */
    public ScreenContentLambda17(ScreenState state, int i, int classId) {
        this.classId = classId;
        this.captured = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Object obj3 = this.captured;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the constructor received a different state
                // type.
                GiftTrackerScreen.UiState.NoGifts state = (GiftTrackerScreen.UiState.NoGifts) obj3;
                Composer composer2 = (Composer) obj;
                GiftTrackerNoGiftsUiKt.noGiftsUi(state, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                PersonalizeRegistryScreen.State state2 = (PersonalizeRegistryScreen.State) obj3;
                Composer composer3 = (Composer) obj;
                PersonalizeRegistryUiKt.headerSection(state2, composer3, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                RecommendedProductsSheet recommendedProductsSheet = (RecommendedProductsSheet) obj3;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs unless the low two bits equal 2, in which case the group is
                // skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-767479572, intValue, -1, "st.babyli.babylist.feature.recommendedproducts.RecommendedProductsBottomSheetDialogFragment.setupView.<anonymous>.<anonymous>.<anonymous> (RecommendedProductsBottomSheetDialogFragment.kt:169)");
                    }
                    recommendedProductsSheet.sheetContent(0, composer);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
