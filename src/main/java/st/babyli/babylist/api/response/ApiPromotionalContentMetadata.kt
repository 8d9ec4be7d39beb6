package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * rows can be null as well as empty, so check both before iterating.
 */
data class ApiPromotionalContentMetadata(
    @z0f("filter_title") val filterTitle: String? = null,
    @z0f("rows") val rows: List<ApiPromotionalContentRow>? = null,
)
