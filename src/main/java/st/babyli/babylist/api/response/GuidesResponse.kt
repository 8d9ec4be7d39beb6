package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiGuide
import unnamed.z0f

/**
 * Both fields default to null, so posts and searchId may each be missing.
 */
data class GuidesResponse(
    @z0f("posts")
    val posts: List<ApiGuide>? = null,

    @z0f("search_id")
    val searchId: String? = null
)
