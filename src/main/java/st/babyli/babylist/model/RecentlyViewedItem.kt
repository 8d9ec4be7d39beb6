package st.babyli.babylist.model

/**
 * Represents a recently viewed product item.
 *
 * @property id The unique identifier for the item.
 * @property timestamp The timestamp when the item was viewed.
 * @property url The URL of the product page.
 * @property brand The brand of the product.
 * @property name The name of the product.
 * @property price The price of the product.
 * @property imageUrl The image URL of the product.
 */
data class RecentlyViewedItem(
    val id: Int = 0,
    val timestamp: Long,
    val url: String,
    val brand: String,
    val name: String,
    val price: Double?,
    val imageUrl: String?
)
