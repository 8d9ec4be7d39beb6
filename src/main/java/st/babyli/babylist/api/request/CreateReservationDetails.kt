/*
 * Describes one reservation for Gson to map under snake_case keys; every field defaults to null,
 * so callers set only the ones that apply.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves null fields out of its JSON by default, so unset properties add no keys to the
 * request body.
 */
data class CreateReservationDetails(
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
        val cashFundContributionAttributes: CashFundContributionAttributes? = null
)
