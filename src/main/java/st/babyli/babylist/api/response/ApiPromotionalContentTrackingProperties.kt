package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * Every field is nullable and defaults to null. categoryId is a single Int, while categoryIds and
 * brandIds are lists of strings.
 */
data class ApiPromotionalContentTrackingProperties(
    @z0f("event_location") val eventLocation: String? = null,
    @z0f("event_type") val eventType: String? = null,
    @z0f("interaction_target") val interactionTarget: String? = null,
    @z0f("category_id") val categoryId: Int? = null,
    @z0f("category_ids") val categoryIds: List<String>? = null,
    @z0f("brand_ids") val brandIds: List<String>? = null,
    @z0f("featured_deal_type") val featuredDealType: String? = null,
    @z0f("promotional_event_name") val promotionalEventName: String? = null,
)
