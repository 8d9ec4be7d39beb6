package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import st.babyli.babylist.ui.activity.CatalogActivity
import unnamed.ShopCoordinator.Destination

/**
 * A brand's page in the catalog activity (its PRODUCT_TYPES destination, which lists the brand's
 * products), reported as opened from [eventLocation].
 */
data class BrandPageDestination(
    val brand: String,
    val eventLocation: AnalyticsEvents.EventLocation,
) : DeeplinkNavigator.NavigationDestination {

    override fun createIntent(context: Context): Intent =
        Intent(context, CatalogActivity::class.java).putExtras(
            bundleOf(
                "destination" to Destination.PRODUCT_TYPES,
                "brand" to brand,
                "avoEventLocation" to eventLocation,
            )
        )
}
