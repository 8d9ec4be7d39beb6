package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.ui.activity.CatalogActivity

/**
 * A product's details page from its URL, in the catalog activity (its PRODUCT_IN_SHOP destination,
 * which reads the product from "itemUrl"), with the tracking of where it was opened from.
 */
data class ProductDetailsDestination(
    val url: String,
    val sourceTrackingInfo: ProductDetailsScreen.SourceTrackingInfo,
) : DeeplinkNavigator.NavigationDestination {

    override fun createIntent(context: Context): Intent =
        Intent(context, CatalogActivity::class.java).putExtras(
            bundleOf(
                "destination" to ShopCoordinator.Destination.PRODUCT_IN_SHOP,
                "itemUrl" to url,
                "sourceTrackingInfo" to sourceTrackingInfo,
            )
        )
}
