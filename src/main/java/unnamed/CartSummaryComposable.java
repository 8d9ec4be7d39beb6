package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartSummaryComposable implements Function2 {
    public final int classId;

    public CartSummaryComposable(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-646989687, changed, -1, "st.babyli.babylist.feature.shop.cart.summary.ComposableSingletons$CartSummaryUiKt.lambda$-646989687.<anonymous> (CartSummaryUi.kt:173)");
                    }
                    // Image drawable shown at a size of 64
                    ImageComposables.image(PainterResources_androidKt.painterResource(R.drawable.cart_summary_composable, composer, 0), null,
                            SizeModifiers.size(UiModifier.Companion.INSTANCE, 64.0F), null, null, 0.0F, null, composer, 56,
                            120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                return ((IndexedItems) obj).itemAt((Integer) obj2);
        }
    }
}
