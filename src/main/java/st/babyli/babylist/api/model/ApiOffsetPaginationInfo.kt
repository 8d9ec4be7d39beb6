package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * All nullable: callers must handle an absent limit, offset or total.
 */
data class ApiOffsetPaginationInfo(
    @z0f("limit")
    val limit: Int? = null,

    @z0f("offset")
    val offset: Int? = null,

    @z0f("total")
    val total: Int? = null,
)
