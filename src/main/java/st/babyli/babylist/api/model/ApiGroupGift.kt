/*
 * Holds a group gift record that Gson builds from JSON, matching each snake_case key to a property
 * through its SerializedName annotation. Every property is nullable with a null default, so a key
 * missing from the JSON leaves that property null. The nested contribution type describes each
 * entry of the unredeemed funds list.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiGroupGift (
    @SerializedName("reg_item_id")
    val regItemId: Int? = null,
    @SerializedName("available_credit")
    val availableCredit: Double? = null,
    @SerializedName("funded_amount")
    val fundedAmount: Double? = null,
    @SerializedName("funds_redeemed_amount")
    val fundsRedeemedAmount: Double? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("is_reg_item_active")
    val isRegItemActive: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("unredeemed_funds")
    val unredeemedFunds: List<ApiGroupGiftContribution>? = null,
    @SerializedName("user_credit_balance")
    val userCreditBalance: Double? = null,
) {
    /**
     * One entry of unredeemedFunds. fundedAt stays a raw String, so any date parsing is left to
     * whoever reads it.
     */
    data class ApiGroupGiftContribution(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("amount")
        val amount: Double? = null,
        @SerializedName("funder_name")
        val funderName: String? = null,
        @SerializedName("funded_at")
        val fundedAt: String? = null,
        @SerializedName("redeemed")
        val redeemed: Boolean? = null,
    )
}
