package st.babyli.babylist.api.response

import S9.b_2

import st.babyli.babylist.api.model.ApiNotice

/**
 * Represents a response holding registry notices.
 */
data class NoticesResponse(
    @b_2("notices")
    val notices: List<ApiNotice>? = null
)
