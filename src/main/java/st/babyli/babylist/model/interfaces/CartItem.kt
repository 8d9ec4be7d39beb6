/*
 * Abstract cart entry exposing id, title, price, quantity, availability, optional image URLs and
 * an optional product id.
 */
package st.babyli.babylist.model.interfaces

abstract class CartItem {

    abstract val id: Int
    abstract val imageUrl: String?
    abstract val imageThumbnailUrl: String?
    abstract val isAvailable: Boolean
    abstract val price: Double
    abstract val quantity: Int
    abstract val productId: Int?
    abstract val title: String
}
