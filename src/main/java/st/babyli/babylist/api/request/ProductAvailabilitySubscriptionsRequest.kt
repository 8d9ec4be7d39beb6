package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * productId defaults to null, so the request builds without one.
 */
data class ProductAvailabilitySubscriptionsRequest (
    @z0f("product_id")
    val productId: Int? = null
)
