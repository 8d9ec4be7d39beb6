/*
 * Immutable record of one ordered product; its last two fields default to null.
 */
package st.babyli.babylist.model

data class OrderItem(
    val id: Int,
    val imageUrl: String,
    val name: String,
    val price: Double,
    val productUrl: String,
    val quantity: Int,
    val turnToSku: String? = null,
    val subscriptionUrl: String? = null
)
