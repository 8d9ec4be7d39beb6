package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import com.google.gson.annotations.SerializedName

/**
 * Summary items in the home feed.
 *
 */
data class ApiHomeSummary(
  @SerializedName("id") override val id: String? = null,
  @SerializedName("type") override val type: ApiHomeItemType? = null,
  @SerializedName("day_zero") val dayZero: Boolean? = null,
  @SerializedName("registry_title") val registryTitle: String? = null,
  @SerializedName("available_credit") val availableCredit: String? = null,
  @SerializedName("items_added_count") val itemsAddedCount: Int? = null,
  @SerializedName("checklist_completion_percentage") val checklistCompletionPercentage: Int? = null,
  @SerializedName("gifts_purchased_count") val giftsPurchasedCount: Int? = null,
  @SerializedName("has_shower") val hasShower: Boolean? = null,
  @SerializedName("having_shower") val havingShower: Boolean? = null,
  @SerializedName("days_until_soonest_shower") val daysUntilSoonestShower: Int? = null,
  @SerializedName("tracking") override val tracking: ApiFeedTracking? = null
): ApiHomeItem
