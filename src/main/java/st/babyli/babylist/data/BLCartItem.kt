/*
 * Describes one cart item as returned by the server, with Gson mapping the snake_case names given
 * in @SerializedName, while the embedded catalog product supplies the brand, the title and the
 * attributes.
 */
package st.babyli.babylist.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import st.babyli.babylist.network.responses.CatalogItemResponse

class BLCartItem constructor(val canPurchaseWithUserCredit: Boolean, @SerializedName("created_at_s") val createdAt: Int?, val gtin: String, override val id: Int, @SerializedName("image_thumbnail_url") override val imageThumbnailUrl: String?, @SerializedName("image_url") override val imageUrl: String?, val isElectronicGiftCard: Boolean, val isEligibleForFreeShipping: Boolean?, val isEligibleForRegistryDiscount: Boolean, val isGiftCard: Boolean, val isTaxable: Boolean, override val price: Double, val product: CatalogItemResponse, override val productId: Int, override val quantity: Int, val uuid: String) : CartItem() {
    /**
     * A null brand becomes an empty string.
     */
    val brand: String = product.brand ?: ""
    val name: String = product.shortTitle

    override val title: String
        get() = name

    /**
     * Parsed anew with a fresh Gson on every access into an untyped map.
     */
    val attributes: HashMap<*, *>?
        get() = Gson().fromJson(product.attributes, HashMap::class.java)
}
