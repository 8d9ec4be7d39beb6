/*
 * Holds one catalog item parsed by Gson from JSON, including its images, alternative offers,
 * price, a raw attributes object and flags for gift cards, cash funds and favors.
 */
package st.babyli.babylist.network.responses

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CatalogItemV3Response(
    val id: Int,
    val allowAvailabilitySubscription: Boolean = false,
    val attributes: JsonObject,
    val availableOnBabylist: Boolean,
    val images: List<ImageV3Response>?,
    val isCashFund: Boolean,
    val isElectronicGiftCard: Boolean,
    val isEligibleForRegistryDiscount: Boolean?,
    val isFavor: Boolean,
    val isGiftCard: Boolean?,
    val description: String?,
    @SerializedName("description_urls")
    val descriptionUrl: String?,
    val genericProductId: Int,
    val merchandisingMessage: String?,
    val name: String = "",
    val otherBuyingOptions: List<OfferV3Response>?,
    val price: PriceResponse?,
    val productType: String?,
    val purchaseQuantityLimit: Int = 10,
    val showPurchaseQuantityLimit: Boolean
)
