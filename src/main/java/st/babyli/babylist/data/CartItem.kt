/*
 * Base for cart line items. productId, imageUrl and imageThumbnailUrl may be null, while the other
 * members are required.
 */
package st.babyli.babylist.data

abstract class CartItem {
    abstract val id: Int
    abstract val productId: Int?
    abstract val price: Double
    abstract val quantity: Int
    abstract val title: String
    abstract val imageUrl: String?
    abstract val imageThumbnailUrl: String?
}
