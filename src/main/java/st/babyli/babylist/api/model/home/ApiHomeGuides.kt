/*
 * Describes a home feed item that pairs a title with a list of ApiFeedGuide entries read from the
 * guides key.
 */
package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import com.google.gson.annotations.SerializedName

/**
 * Like the other home items, it supplies id, type and tracking for ApiHomeItem, all nullable.
 */
data class ApiHomeGuides(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("type") override val type: ApiHomeItemType? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("guides") val guides: List<ApiFeedGuide>? = null,
    @SerializedName("tracking") override val tracking: ApiFeedTracking? = null
)
	: ApiHomeItem
