package st.babyli.babylist.api.model

import S9.b_2

/**
 * Every field defaults to null, so an instance builds even when all keys are absent.
 */
data class ApiHomeGuides(
    @b_2("id") override val id: String? = null,
    @b_2("type") override val type: ApiHomeItemType? = null,
    @b_2("title") val title: String? = null,
    @b_2("guides") val guides: List<ApiFeedGuide>? = null,
    @b_2("tracking") override val tracking: ApiTracking? = null,
) : ApiHomeItem
