package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Every field is nullable and defaults to null, so one class serves requests that fill different
 * subsets of fields.
 */
data class UpdateReservationDetails(
    @z0f("id")
    val id: Int? = null,
    @z0f("registry_id")
    val registryId: Int? = null,
    @z0f("preferences")
    val preferences: ReservationPreferences? = null,
    @z0f("reg_item_id")
    val regItemId: Int? = null,
    @z0f("quantity")
    val quantity: Int? = null,
    @z0f("name")
    val name: String? = null,
    @z0f("is_purchased")
    val isPurchased: Boolean? = null,
    @z0f("gift_amount")
    val giftAmount: Double? = null,
    @z0f("cash_fund_contribution_attributes")
    val cashFundContributionAttributes: CashFundContributionAttributes? = null,
    @z0f("pre_reserved")
    val preReserved: Boolean? = null
)
