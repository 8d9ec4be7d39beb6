package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ShopCategoryComposable implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        qw9 lazyListScope = (qw9) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        lazyListScope.getClass();
        if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1194518449, iIntValue, -1, "st.babyli.babylist.feature.shop.category.ComposableSingletons$ShopCategoryUiKt.lambda$1194518449.<anonymous> (ShopCategoryUi.kt:96)");
            }
            SpacerLayout.spacer(16.0f, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
