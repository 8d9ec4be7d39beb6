package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.product.ProductTileModel;

public final class ProductTileContent implements Function2 {
    public final ProductTileModel productTile;

    public ProductTileContent(ProductTileModel productTileModel) {
        this.productTile = productTileModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-494075785, intValue, -1, "st.babyli.babylist.feature.feed.items.FeaturedProductTileFeed.<anonymous> (FeedProductsListItem.kt:153)");
            }
            FeedProductsListItemKt.offersAndPriceFooter(this.productTile, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
