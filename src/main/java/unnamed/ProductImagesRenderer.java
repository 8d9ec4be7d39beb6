/*
 * Composable content that draws one 80-unit image per product of the cart summary's non-empty
 * state, in list order. Each image uses the product's URL, description and alpha, the shared
 * palette brush and a placeholder drawable. When Compose reports no relevant change, the whole
 * group is skipped instead of redrawn.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;

public final class ProductImagesRenderer implements Function3 {

    public final CartSummaryScreen.CartSummaryState.NonEmptyState state;

    public ProductImagesRenderer(CartSummaryScreen.CartSummaryState.NonEmptyState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ItemScope scope = (ItemScope) p1;
        Composer composer = (Composer) p2;
        int i = (Integer) p3;
        scope.getClass();
        // The group runs unless the masked changed bits read exactly 16, e.g. i = 0x10 gives 16
        // and may skip, while i = 0x11 gives 0x11 and runs.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers appear only while a composition trace is recorded, and must be
                // paired with traceEventEnd below.
                ComposerKt.traceEventStart(676853170, i, -1, "st.babyli.babylist.feature.shop.cart.summary.ProductImages.<anonymous>.<anonymous>"
                                + " (CartSummaryUi.kt:198)");
            }
            for (CartSummaryScreen.CartSummaryProduct product : state.products) {
                String imageUrl = product.imageUrl;
                String contentDescription = product.contentDescription;
                // Each product gets its own placeholder holder pointing at the same drawable.
                ImageSources.ImageResourceId resource = new ImageSources.ImageResourceId(R.drawable.create_edit_hosted_event_ui_placeholder);
                float alpha = product.alpha;
                Button3.render(
                        imageUrl,
                        contentDescription,
                        ValueUtils.withBrush(SizeModifier.size(Modifier.Companion, 80.0f), ColorsHolder.palette),
                        null,
                        PackedFloatOp.PackedFloatOps.min,
                        alpha,
                        null,
                        resource,
                        composer,
                        24576,
                        1864);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so earlier output is reused by skipping to the group's end.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
