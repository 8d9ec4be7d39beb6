/*
 * Tracking properties sent with a piece of promotional content, parsed by Gson from snake_case
 * keys. Every property is nullable with a null default, so any key missing from the JSON leaves
 * that property null.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ApiPromotionalContentTrackingProperties(
    @SerializedName("event_location") val eventLocation: String? = null,
    @SerializedName("event_type") val eventType: String? = null,
    @SerializedName("interaction_target") val interactionTarget: String? = null,
    @SerializedName("category_id") val categoryId: Int? = null,
    @SerializedName("category_ids") val categoryIds: List<String>? = null,
    @SerializedName("brand_ids") val brandIds: List<String>? = null,
    @SerializedName("featured_deal_type") val featuredDealType: String? = null,
    @SerializedName("promotional_event_name") val promotionalEventName: String? = null,
)
