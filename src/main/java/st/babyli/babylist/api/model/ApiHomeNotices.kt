/*
 * Gson-mapped home feed item holding a list of notices, alongside the id, type and tracking that
 * ApiHomeItem requires.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiHomeNotices(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("type") override val type: ApiHomeItemType? = null,
    @SerializedName("notices") val notices: List<ApiNotice>? = null,
    @SerializedName("tracking") override val tracking: ApiTracking? = null,
) : ApiHomeItem
