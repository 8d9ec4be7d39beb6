/*
 * Builds the intent that opens the catalog activity at a product in the shop, carrying the product
 * id and the tracking info as extras.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.ui.activity.CatalogActivity

data class ProductDetailsIntentFactory(
    val productId: Int,
    val sourceTrackingInfo: ProductDetailsScreen.SourceTrackingInfo
) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, CatalogActivity::class.java)
        val destination = ShopCoordinator.Destination.PRODUCT_IN_SHOP
        // The extras are stored under the keys destination, itemId and sourceTrackingInfo, and
        // destination is always PRODUCT_IN_SHOP.
        val pairs = arrayOf(
            Pair("destination", destination),
            Pair("itemId", productId),
            Pair("sourceTrackingInfo", sourceTrackingInfo)
        )
        intent.putExtras(bundleOf(*pairs))
        return intent
    }

    /**
     * The string uses the label PDPFromId rather than the class name.
     */
    override fun toString(): String =
        "PDPFromId(productId=$productId, sourceTrackingInfo=$sourceTrackingInfo)"
}
