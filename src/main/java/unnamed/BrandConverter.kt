package unnamed

import st.babyli.babylist.api.model.ApiAddItemBrand
import st.babyli.babylist.api.model.ApiStore
import st.babyli.babylist.model.StoreOrBrand

/**
 * API stores and brands as the app's StoreOrBrand. One without a name or a url is dropped (null);
 * a url on the app's own shop marks it as the Babylist shop. A brand with ad tracking is a
 * sponsored brand, its tracking carrying the given position.
 */
object BrandConverter {
    fun toStore(store: ApiStore, deepLinkParser: DeepLinkParser, position: Int?): StoreOrBrand.Store? {
        val name = store.name ?: return null
        val url = store.url ?: return null
        return StoreOrBrand.Store(
            name = name,
            url = url,
            isBabylistShop = deepLinkParser.isBabylistUrl(url),
            logoUrl = store.logoUrl,
            searchUrl = store.searchUrl,
        )
    }

    fun toBrand(brand: ApiAddItemBrand, deepLinkParser: DeepLinkParser, position: Int): StoreOrBrand.Brand? {
        val name = brand.name ?: return null
        val url = brand.url ?: return null
        val koddiTracking = brand.koddiTracking?.let {
            KoddiTracking(
                trackingData = it.trackingData,
                trackingId = it.trackingGuid,
                beaconIssued = it.beaconIssued,
                adServerAuctionRank = it.adServerAuctionRank,
                campaignType = it.campaignType,
                position = position,
            )
        }
        return StoreOrBrand.Brand(
            name = name,
            url = url,
            isBabylistShop = deepLinkParser.isBabylistUrl(url),
            logoUrl = brand.logoUrl,
            koddiTracking = koddiTracking,
            isSponsored = koddiTracking != null,
            brandId = brand.id,
        )
    }
}
