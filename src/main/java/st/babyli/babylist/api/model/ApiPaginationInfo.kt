package st.babyli.babylist.api.model

import serialization.JsonName

/**
 * Both fields default to null, so a missing hasMore differs from false.
 */
data class ApiPaginationInfo(
    @JsonName("hasMore")
    val hasMore: Boolean? = null,
    @JsonName("cursor")
    val cursor: String? = null
)
