package st.babyli.babylist.api.model

import S9.b_2

/**
 * Store-list home item; any absent key leaves that property null.
 */
data class ApiHomeStores(
    @b_2("id") override val id: String? = null,
    @b_2("type") override val type: ApiHomeItemType? = null,
    @b_2("title") val title: String? = null,
    @b_2("stores") val stores: List<ApiStore>? = null,
    @b_2("tracking") override val tracking: ApiTracking? = null
) : ApiHomeItem
