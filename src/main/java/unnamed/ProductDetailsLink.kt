/*
 * Builds the intent that opens the catalog activity on its PRODUCT_IN_SHOP destination, with the
 * product URL under "itemUrl" and the tracking info under "sourceTrackingInfo".
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.ui.activity.CatalogActivity

/** The product page at [url] in the shop, with where the click came from. */
data class ProductDetailsLink(
    val url: String,
    val config: ProductDetailsScreen.SourceTrackingInfo
) : DeeplinkNavigator.NavigationDestination {

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, CatalogActivity::class.java)
        // These keys have to match the ones the catalog activity reads, or the page opens without
        // its product or its source.
        intent.putExtras(
            bundleOf(
                "destination" to ShopCoordinator.Destination.PRODUCT_IN_SHOP,
                "itemUrl" to url,
                "sourceTrackingInfo" to config
            )
        )
        return intent
    }
}
