/*
 * Carries the home feed item that holds a list of notices, parsed by Gson. The list and each
 * shared field stay null when the JSON lacks them.
 */
package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import st.babyli.babylist.api.model.ApiNotice
import com.google.gson.annotations.SerializedName

data class ApiHomeNotices(
        @SerializedName("id") override val id: String? = null,
        @SerializedName("type") override val type: ApiHomeItemType? = null,
        @SerializedName("notices") val notices: List<ApiNotice>? = null,
        @SerializedName("tracking") override val tracking: ApiFeedTracking? = null
) : ApiHomeItem
