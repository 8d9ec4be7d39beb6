package st.babyli.babylist.api.model

import unnamed.z0f

/** A blob of metadata helps figuring out if there is more data to fetch */
data class ApiCursorPaginationInfo(
    @z0f("hasMore") val hasMore: Boolean? = null,
    @z0f("cursor") val cursor: String? = null
)
