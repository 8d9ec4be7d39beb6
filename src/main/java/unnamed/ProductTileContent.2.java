/*
 * Composable lambda that draws a catalog product tile from the stored product and success state,
 * skipping the work when the composer reports nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;
import st.babyli.babylist.feature.shop.productlist.ProductListItem;
import com.slack.circuit.runtime.CircuitUiState;

public final class ProductTileContent implements Function2 {
    public final ProductListItem product;
    public final CatalogProductListScreen.UiState.SuccessState tileInfo;

    public ProductTileContent(ProductListItem productListItem, CatalogProductListScreen.UiState.SuccessState successState) {
        this.product = productListItem;
        this.tileInfo = successState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // shouldExecute checks the low two flag bits; when it declines, skipToGroupEnd keeps the
        // earlier output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-547381819, intValue, -1, "st.babyli.babylist.feature.shop.productlist.CatalogProductTile.<anonymous> (CatalogProductListHeaders.kt:271)");
            }
            // The rating shows only when the state enables ratings and the product's rating is
            // above zero, so a product rated 0.0 hides it even with showRating true; the badge
            // follows showBadge directly.
            CatalogProductTileContentKt.CatalogProductTileContent(this.product, this.tileInfo.showBadge, this.tileInfo.showRating && this.product.rating > 0.0d, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
