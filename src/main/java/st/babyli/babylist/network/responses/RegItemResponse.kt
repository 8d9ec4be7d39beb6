/*
 * Holds one registry item decoded by Gson from a network response, with nested images, offers,
 * reservations, a recommendation and a product kept as their own response types.
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

data class RegItemResponse(
    val id: Int,
    val canEnableGroupGift: Boolean,
    val categoryId: Int,
    val createdAt: String,
    val descriptionUrl: String,
    val displayUrl: String?,
    val fundedAmount: Double,
    val groupGiftingDisabledMessage: String?,
    @SerializedName("image_urls") val imageUrls: ImageResponse?,
    val isAvailableOnBabylist: Boolean,
    val isActive: Boolean,
    val isBabylistProductDiscontinued: Boolean,
    val isCashGift: Boolean,
    val isCrowdfund: Boolean,
    val isFavorite: Boolean,
    val isGroupGift: Boolean,
    val itemType: String?,
    val goalAmount: Double,
    val neededMessage: String?,
    val note: String,
    val offers: List<OfferResponse>?,
    val originalUrl: String?,
    val position: Int,
    val price: String,
    val productId: Int,
    @SerializedName("reserved_quantity") val reservedQuantity: Int?,
    val showGroupGiftToggle: Boolean,
    val store: String,
    val title: String,
    @SerializedName("total_quantity") val totalQuantity: Int?,
    val reservations: List<ReservationResponse>?,
    val addNextRecommendation: AddNextRecommendation?,
    val product: CatalogItemResponse?
)
