/*
 * Gson model of one ordered line item with its product links, price and quantity; every field
 * defaults to null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "turnto_sku" binds to turnToSku, so renaming a property must keep its
 * SerializedName value to stay compatible with the payload.
 */
data class ApiOrderItem(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("price")
    val price: Double? = null,

    @SerializedName("product_url")
    val productUrl: String? = null,

    @SerializedName("quantity")
    val quantity: Int? = null,

    @SerializedName("turnto_sku")
    val turnToSku: String? = null,

    @SerializedName("subscription_url")
    val subscriptionUrl: String? = null,
)
