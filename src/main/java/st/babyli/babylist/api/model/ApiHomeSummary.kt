/*
 * Models the home-feed summary item, with the registry title, credit and the item, gift and
 * checklist figures, mapped by Gson from snake_case JSON keys.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * The credit stays a String as received, and the counts and percentage are nullable Ints, so
 * callers must handle absent values.
 */
data class ApiHomeSummary(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("type") override val type: ApiHomeItemType? = null,
    @SerializedName("day_zero") val dayZero : Boolean? = null,
    @SerializedName("registry_title") val registryTitle : String? = null,
    @SerializedName("available_credit") val availableCredit : String? = null,
    @SerializedName("items_added_count") val itemsAddedCount : Int? = null,
    @SerializedName("checklist_completion_percentage") val checklistCompletionPercentage : Int? = null,
    @SerializedName("gifts_purchased_count") val giftsPurchasedCount : Int? = null,
    @SerializedName("tracking") override val tracking: ApiTracking? = null
) : ApiHomeItem
