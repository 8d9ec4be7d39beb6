package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsUiKt;

public final class SimilarItemsRefresher implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is read but ignored, so the content always receives cx2.b(1).
        RegItemSimilarItemsDetailsUiKt.emptyState(cx2.b(1), composer);
        return Unit.INSTANCE;
    }
}
