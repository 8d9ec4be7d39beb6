/*
 * Wraps the guide posts list and the search_id returned with it; either stays null when its key is
 * absent.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiGuide
import com.google.gson.annotations.SerializedName

data class GuidesResponse(
    @SerializedName("posts")
    val posts: List<ApiGuide>? = null,

    @SerializedName("search_id")
    val searchId: String? = null
)
