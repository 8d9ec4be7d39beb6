package st.babyli.babylist.api.model

import S9.b_2

/**
 * Summary home item; a missing count stays null, not zero, so callers must tell unknown from none.
 * Credit is kept as text.
 */
data class ApiHomeSummary(
    @b_2("id") override val id: String? = null,
    @b_2("type") override val type: ApiHomeItemType? = null,
    @b_2("day_zero") val dayZero : Boolean? = null,
    @b_2("registry_title") val registryTitle : String? = null,
    @b_2("available_credit") val availableCredit : String? = null,
    @b_2("items_added_count") val itemsAddedCount : Int? = null,
    @b_2("checklist_completion_percentage") val checklistCompletionPercentage : Int? = null,
    @b_2("gifts_purchased_count") val giftsPurchasedCount : Int? = null,
    @b_2("tracking") override val tracking: ApiTracking? = null
) : ApiHomeItem
