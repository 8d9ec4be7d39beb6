package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * images holds a URL list under image_urls; it may be null or empty.
 */
data class ApiPromotionalContentFeaturedDeal(
    @z0f("image_urls") val images: List<String>? = null,
    @z0f("title") val title: String? = null,
    @z0f("url") val url: String? = null,
    @z0f("is_featured") val isFeatured: Boolean? = null,
    @z0f("tracking_event") val eventProperties: ApiPromotionalContentTrackingEvent? = null,
)
