package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field may be null; price is a Double, so sums can carry binary rounding.
 */
data class ApiOrderItem(
    @z0f("id")
    val id: Int? = null,

    @z0f("image_url")
    val imageUrl: String? = null,

    @z0f("name")
    val name: String? = null,

    @z0f("price")
    val price: Double? = null,

    @z0f("product_url")
    val productUrl: String? = null,

    @z0f("quantity")
    val quantity: Int? = null,

    @z0f("turnto_sku")
    val turnToSku: String? = null,

    @z0f("subscription_url")
    val subscriptionUrl: String? = null,
)
