package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * eventProperties maps to key tracking_event; any field, including url, may be null.
 */
data class ApiPromotionalContentFeaturedCategory(
    @z0f("image_url") val imageUrl: String? = null,
    @z0f("title") val title: String? = null,
    @z0f("url") val url: String? = null,
    @z0f("tracking_event") val eventProperties: ApiPromotionalContentTrackingEvent? = null,
)
