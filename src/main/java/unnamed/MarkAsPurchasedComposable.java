/*
 * Compose restart callback that re-invokes the purchase sheet's error banner with the stored
 * boolean and the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedProductOverlayUi;

public final class MarkAsPurchasedComposable implements Function2 {
    public final boolean $boostLimit;

    /**
     * The int argument is not stored; only the boolean reaches the banner.
     */
    public MarkAsPurchasedComposable(boolean z, int i) {
        this.$boostLimit = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags are rebuilt from 1 rather than taken from the incoming int argument.
        MarkAsPurchasedProductOverlayUi.sheetErrorBanner(this.$boostLimit, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
