/*
 * Describes the JSON shape of a user's credit summary, read by Gson through each field's
 * serialized name. Balances sit beside lists of credits, group gifts and line items, with credits
 * and line items as nested types. Every field is nullable, so a key absent from the JSON reads as
 * null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiUserCredit(
    @SerializedName("active_credits") val activeCredits: List<ApiCredit>? = null,
    @SerializedName("balance") val balance: Double? = null,
    @SerializedName("group_gift_total_funded_amount") val groupGiftTotalFundedAmount: Double? = null,
    @SerializedName("group_gifts") val groupGifts: List<ApiGroupGift>? = null,
    @SerializedName("reserved_credit") val reservedCredit: Double? = null,
    @SerializedName("is_owner") val isOwner: Boolean? = null,
    @SerializedName("line_items") val lineItems: List<ApiLineItem>? = null
) {
    /**
     * A single credit; the three flags mark whether it came from a promotion, a return or a group
     * gift contribution.
     */
    data class ApiCredit(
        @SerializedName("balance") val balance: Double? = null,
        @SerializedName("campaign_name") val campaignName: String? = null,
        @SerializedName("expires_at") val expiresAt: Date? = null,
        @SerializedName("is_promotional") val isPromotional: Boolean? = null,
        @SerializedName("is_return") val isReturn: Boolean? = null,
        @SerializedName("is_group_gift_contribution") val isGroupGiftContribution: Boolean? = null
    )

    data class ApiLineItem(
            @SerializedName("amount") val amount: Double? = null,
            @SerializedName("description") val description: String? = null,
            @SerializedName("display_type") val displayType: String? = null
    )
}
