package st.babyli.babylist.api.model

import S9.b_2

/**
 * The notices list may be null as well as empty, so handle both.
 */
data class ApiHomeNotices(
    @b_2("id") override val id: String? = null,
    @b_2("type") override val type: ApiHomeItemType? = null,
    @b_2("notices") val notices: List<ApiNotice>? = null,
    @b_2("tracking") override val tracking: ApiTracking? = null,
) : ApiHomeItem
