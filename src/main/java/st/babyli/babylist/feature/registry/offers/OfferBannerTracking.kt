/*
 * Records a bulk-add tracking event for a registry item's banner. track only does this when the
 * item has a positive id and the banner info says a newer version is available; in every other
 * case it does nothing.
 */
package st.babyli.babylist.feature.registry.offers

import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.model.toProductTransitionType
import st.babyli.babylist.model.registry.RegItem

internal class OfferBannerTracking(
    private val item: RegItem,
    private val event: RegistryScreen.EditBannerInfo,
    private val presenter: RegistryOffersPresenter,
) {
    fun track() {
        if (item.id > 0 && event is RegistryScreen.EditBannerInfo.NewerVersionAvailable) {
            val eventTracker = presenter.taskRunner
            val bannerCallout = item.bannerCallout
            // A blank or missing banner CTA falls back to the default label
            val ctaText = bannerCallout?.ctaText?.takeIf(String::isNotBlank)
                ?: "Compare"
            // The single product id is wrapped in a one-element list. When the banner callout is
            // null, a null transition type is passed into the conversion.
            eventTracker.trackBulkAdd(
                ctaText = ctaText,
                listLocation = presenter.screen.offersEventLocation,
                productIds = listOf(item.productId),
                itemPrice = item.priceAsDouble,
                title = item.title,
                desiredQuantity = item.totalQuantity,
                productTransitionType = bannerCallout?.eventProductTransitionType.toProductTransitionType(),
            )
        }
    }
}
