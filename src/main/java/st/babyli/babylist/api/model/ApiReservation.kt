/*
 * Holds one reservation record as Gson reads it from JSON, with buyer details, purchase and
 * shipping state, surprise flags and nested tracking and pre-reservation objects. Timestamps such
 * as reservation and purchase times stay raw strings, and nothing here parses or checks them.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null, and callers must null-check even booleans. The SerializedName strings set the
 * JSON keys, so renaming a property is safe but editing a string breaks mapping. For example,
 * "tracking_infos" feeds trackingInfo.
 */
data class ApiReservation(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("reservation_datetime") val reservationDatetime: String? = null,
    @SerializedName("display_title") val displayTitle: String? = null,
    @SerializedName("store_name") val storeName: String? = null,
    @SerializedName("is_consolidated") val isConsolidated: Boolean? = null,
    @SerializedName("is_group_gift_contribution") val isGroupGiftContribution: Boolean? = null,
    @SerializedName("is_purchased") val isPurchased: Boolean? = null,
    @SerializedName("purchased_at") val purchasedAt: String? = null,
    @SerializedName("order_number") val orderNumber: String? = null,
    @SerializedName("gift_amount") val giftAmount: Double? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("bundle_components") val bundleComponents: List<Any>? = null,
    @SerializedName("review_submission_url") val reviewSubmissionUrl: String? = null,
    @SerializedName("is_surprise") val isSurprise: Boolean? = null,
    @SerializedName("is_surprise_revealed_for_user") val isSurpriseRevealedForUser: Boolean? = null,
    @SerializedName("reg_item_id") val regItemId: Int? = null,
    @SerializedName("tracking_infos") val trackingInfo: List<ApiTrackingInfo>? = null,
    @SerializedName("consolidation_message") val consolidationMessage: String? = null,
    @SerializedName("shipping_status") val shippingStatus: ApiShippingStatus? = null,
    @SerializedName("pre_reserved") val preReserved: Boolean? = null,
    @SerializedName("pre_reserved_details") val preReservedDetails: ApiPreReservationDetails? = null,
    @SerializedName("is_self_purchase") val isSelfPurchase: Boolean? = null
)
