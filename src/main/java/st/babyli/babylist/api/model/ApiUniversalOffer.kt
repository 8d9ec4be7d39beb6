package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Price is a nullable String, so arithmetic needs a parse that can fail.
 */
data class ApiUniversalOffer(
    @z0f("affiliate_url") val affiliateUrl: String? = null,
    @z0f("price") val price: String? = null,
    @z0f("store") val store: String? = null,
    @z0f("store_name") val storeName: String? = null,
    @z0f("url") val url: String? = null,
    @z0f("price_details") val priceDetails: ApiPriceDetails? = null
)
