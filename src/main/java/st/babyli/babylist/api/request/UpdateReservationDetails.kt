/*
 * Holds the reservation fields sent in an update, each given its JSON key by SerializedName. Every
 * property is nullable and defaults to null, so callers set only the fields they change.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

/**
 * UpdateReservationRequest fills every field here except id and registryId.
 */
data class UpdateReservationDetails(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("registry_id")
    val registryId: Int? = null,
    @SerializedName("preferences")
    val preferences: ReservationPreferences? = null,
    @SerializedName("reg_item_id")
    val regItemId: Int? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("is_purchased")
    val isPurchased: Boolean? = null,
    @SerializedName("gift_amount")
    val giftAmount: Double? = null,
    @SerializedName("cash_fund_contribution_attributes")
    val cashFundContributionAttributes: CashFundContributionAttributes? = null,
    @SerializedName("pre_reserved")
    val preReserved: Boolean? = null
)
