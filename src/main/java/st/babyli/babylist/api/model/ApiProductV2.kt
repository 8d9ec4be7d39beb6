/*
 * Holds one product record parsed from JSON by Gson, with each snake_case JSON key bound to a
 * Kotlin property through its SerializedName annotation. Nested objects and the offer list map to
 * other model types, and every value is nullable, so any key the payload omits stays null and
 * callers must handle that.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so the class can be built with no arguments. A property can be
 * renamed freely, but changing a SerializedName string stops that key from being read and leaves
 * the property null.
 */
data class ApiProductV2(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("description_url")
    val descriptionUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image_urls")
    val imageUrls: ApiImageUrls? = null,
    @SerializedName("price")
    val price: ApiProductPrice? = null,
    @SerializedName("price_details")
    val priceDetails: ApiPriceDetails? = null,
    @SerializedName("offers")
    val offers: List<ApiBabylistOnlyOffer>? = null,
    @SerializedName("purchase_quantity_limit")
    val purchaseQuantityLimit: Int? = null,
    @SerializedName("show_purchase_quantity_limit")
    val showPurchaseQuantityLimit: Boolean? = null,
    @SerializedName("merchandising_message")
    val merchandisingMessage: String? = null,
    @SerializedName("available_on_babylist")
    val availableOnBabylist: Boolean? = null,
    @SerializedName("fsa_hsa_eligible")
    val fsaHsaEligible: Boolean? = null,
    @SerializedName("registry_count")
    val registryCount: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("short_title")
    val shortTitle: String? = null,
    @SerializedName("product_title")
    val productTitle: String? = null,
    @SerializedName("generic_product_id")
    val genericProductId: Int? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("review_count")
    val reviewCount: Int? = null,
    @SerializedName("eligible_for_registry_discount")
    val eligibleForRegistryDiscount: Boolean? = null,
    @SerializedName("registry_discount")
    val registryDiscount: Double? = null,
)
