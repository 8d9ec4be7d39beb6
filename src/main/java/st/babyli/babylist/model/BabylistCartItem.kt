/*
 * Holds one cart line item read from JSON, with each field bound to a snake_case key through
 * SerializedName, and serves it through the CartItem base type. Brand, attributes and title are
 * not stored; each read works them out again from the nested product, with the item's own name
 * taking priority over the product title.
 */
package st.babyli.babylist.model

import catalog.Product
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import st.babyli.babylist.model.interfaces.CartItem

/**
 * Fields without defaults must be passed when the class is built in Kotlin, while the nullable
 * ones default to null; the private name and isAvailable are reachable only through getTitle and
 * isAvailable().
 */
data class BabylistCartItem(

    @SerializedName("id")
    override val id: Int,

    @SerializedName("can_purchase_with_user_credit")
    val canPurchaseWithUserCredit: Boolean? = null,

    @SerializedName("created_at_s")
    val createdAtS: Int? = null,

    @SerializedName("has_shipping_surcharge")
    val hasShippingSurcharge: Boolean? = null,

    @SerializedName("gtin")
    val gtin: String? = null,

    @SerializedName("product_id")
    override val productId: Int,

    @SerializedName("image_thumbnail_url")
    override val imageThumbnailUrl: String? = null,

    @SerializedName("image_url")
    override val imageUrl: String? = null,

    @SerializedName("is_electronic_gift_card")
    val isElectronicGiftCard: Boolean? = null,

    @SerializedName("is_eligible_for_free_shipping")
    val isEligibleForFreeShipping: Boolean? = null,

    @SerializedName("is_eligible_for_registry_discount")
    val isEligibleForRegistryDiscount: Boolean,

    @SerializedName("is_gift_card")
    val isGiftCard: Boolean? = null,

    @SerializedName("is_taxable")
    val isTaxable: Boolean? = null,

    @SerializedName("is_available")
    private val isAvailable: Boolean,

    @SerializedName("allows_availability_subscription")
    val allowsAvailabilitySubscription: Boolean,

    @SerializedName("gift_card_amounts")
    val giftCardAmounts: List<Any?>? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("price")
    override val price: Double,

    @SerializedName("quantity")
    override val quantity: Int,

    @SerializedName("quantity_limit")
    val quantityLimit: Int? = null,

    @SerializedName("extended_delivery_time_message")
    val extendedDeliveryTimeMessage: Any? = null,

    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("bundle_components")
    val bundleComponents: List<Any?>? = null,

    @SerializedName("product")
    val product: Product

) : CartItem() {

    // Read from the product on each access; an empty string stands in for a missing brand.
    val brand: String
        get() = product.brand ?: ""
    // A new Gson parses the product's attributes into an untyped map on every access, so callers
    // that read it repeatedly pay for a fresh parse each time.
    val attributes: HashMap<*, *>?
        get() {
            return Gson().fromJson(product.attributes, HashMap::class.java)
        }

    // The private property shares this name, so this override is how CartItem callers read the
    // stored flag.
    override fun isAvailable(): Boolean {
        return isAvailable
    }

    override fun getTitle(): String {
        // Falls back in order: the item's own name, then the product title, then an empty string
        // when both are null.
        return name ?: product.title ?: ""
    }
}
