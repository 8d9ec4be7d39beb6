/*
 * Stateless composable lambda that draws the empty state of the similar items details UI with the
 * given composer and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsUiKt;

public final class SimilarItemsRefresher implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // emptyState takes the changed flags first and the composer second.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is read but ignored, so the content always receives RecomposeScopeImplKt.updateChangedFlags(1).
        RegItemSimilarItemsDetailsUiKt.emptyState(RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
