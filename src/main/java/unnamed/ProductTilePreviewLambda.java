/*
 * Holds two composable bodies selected by index. Index 0 renders BundledShippingBanner. Any other
 * index renders a fixed drawable, using a string resource as its content description. The
 * no-argument constructor picks the image body and the int constructor picks the banner body.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsUi;

public final class ProductTilePreviewLambda implements Function2 {
    public final int index;

    public ProductTilePreviewLambda() {
        this.index = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer bannerComposer = (Composer) obj;
                GiftDetailsUi.BundledShippingBanner(RecomposeScopeImplKt.updateChangedFlags(1), bannerComposer);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second invoke argument carries change bits. Low two bits equal to 2 pass
                // false as the first argument, and shouldExecute, also given bit 0, decides
                // whether to run the body or skip the whole group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and trace end are guarded by the same check, so the two events
                    // stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-924822373, intValue, -1, "st.babyli.babylist.design.components.ComposableSingletons$ProductTileKt.lambda$-924822373.<anonymous> (ProductTile.kt:262)");
                    }
                    // The painter and the description are both resolved from resources on each
                    // run; the remaining parameters are passed as null or 0.0f.
                    ImageUi.Image(PainterResources_androidKt.painterResource(R.drawable.product_tile_preview_lambda, composer, 0), StringResources_androidKt.stringResource(R.string.product_tile_preview_lambda, composer, 0), null, null, null, 0.0f, null, composer, 8, 124);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, nothing is emitted for this group and its earlier output is
                    // kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ProductTilePreviewLambda(int i) {
        this.index = 0;
    }
}
