package st.babyli.babylist.network.responses

import com.google.gson.m_2
import com.google.gson.annotations.SerializedName

/**
 * Catalog product response
 */
data class CatalogItemResponse(
    val id: Int,
    val attributes: m_2,
    val availableOnBabylist: Boolean,
    val brand: String?,
    @SerializedName("image_urls")
    val imageUrls: ImageResponse?,
    @SerializedName("eligible_for_registry_discount")
    val isEligibleForRegistryDiscount: Boolean?,
    val description: String?,
    @SerializedName("description_urls")
    val descriptionUrl: String?,
    val genericProductId: Int,
    val merchandisingMessage: String?,
    val offers: List<OfferResponse>,
    val price: PriceResponse?,
    val primaryCategoryTitle: String?,
    val productBadge: ProductBadge?,
    @SerializedName("product_options_cta")
    val productOptionsCTA: String?,
    val productTitle: String,
    val productType: String?,
    val purchaseQuantityLimit: Int = 10,
    val rating: Double?,
    val registryCount: Int?,
    val registryDiscount: Double?,
    val reviewCount: Int?,
    val shortTitle: String,
    val showPurchaseQuantityLimit: Boolean,
    val title: String,
    val variations: List<m_2>?
)
