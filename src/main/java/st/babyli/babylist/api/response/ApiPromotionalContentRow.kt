package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * Every field defaults to null; a row may lack an id or type.
 */
data class ApiPromotionalContentRow(
    @z0f("id") val id: String? = null,
    @z0f("type") val type: ApiPromotionalContentType? = null,
    @z0f("title") val title: String? = null,
    @z0f("interaction_target") val interactionTarget: String? = null,
)
