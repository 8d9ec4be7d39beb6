/*
 * Two-argument composable lambda that renders one of two composables, chosen by switching_field.
 * Variant 0 renders ShimmerSkeleton and any other value renders SurpriseBanner. Each is passed
 * updateChangedFlags(1) and the composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsUi;
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsUi;

public final class ScreenEffectCollector implements Function2 {
    public final int switching_field;

    /**
     * The first argument is ignored; only variant is stored.
     */
    public ScreenEffectCollector(int ignored, int variant) {
        this.switching_field = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                CompareProductVersionsUi.ShimmerSkeleton(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                GiftDetailsUi.SurpriseBanner(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }
}
