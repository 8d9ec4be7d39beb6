package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import unnamed.z0f

/**
 * Summary items in the home feed.
 *
 */
data class ApiHomeSummary(
  @z0f("id") override val id: String? = null,
  @z0f("type") override val type: ApiHomeItemType? = null,
  @z0f("day_zero") val dayZero: Boolean? = null,
  @z0f("registry_title") val registryTitle: String? = null,
  @z0f("available_credit") val availableCredit: String? = null,
  @z0f("items_added_count") val itemsAddedCount: Int? = null,
  @z0f("checklist_completion_percentage") val checklistCompletionPercentage: Int? = null,
  @z0f("gifts_purchased_count") val giftsPurchasedCount: Int? = null,
  @z0f("has_shower") val hasShower: Boolean? = null,
  @z0f("having_shower") val havingShower: Boolean? = null,
  @z0f("days_until_soonest_shower") val daysUntilSoonestShower: Int? = null,
  @z0f("tracking") override val tracking: ApiFeedTracking? = null
): ApiHomeItem
