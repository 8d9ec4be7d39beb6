/*
 * Wraps a featured-deal tap as an object of type () -> Unit, so it can be passed wherever a plain
 * click lambda is expected. Invoking it forwards one event to the screen state's onEvent.
 */
package st.babyli.babylist.feature.shop.productlist

import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.ProductListEvent
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.ScreenState.SuccessState
import unnamed.CatalogFeaturedDealTileModel

class FilterSelectAction(
    private val callbacks: SuccessState,
    private val item: CatalogFeaturedDealTileModel,
) :
    () -> Unit {
    override fun invoke() {
        // Featured-deal tile: reported with its link and tracking properties.
        callbacks.onEvent(ProductListEvent.TileEvent.FeaturedDealTapped(item.url, item.eventTrackingProperties))
    }
}
