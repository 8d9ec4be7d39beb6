/*
 * Describes a home feed item that shows a titled list of brands with a teaser, decoded from JSON
 * through the SerializedName keys.
 */
package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiAddItemBrand
import st.babyli.babylist.api.model.ApiFeedTracking
import com.google.gson.annotations.SerializedName

/**
 * Overrides id, type and tracking from ApiHomeItem; any key missing from the JSON leaves its field
 * null.
 */
data class ApiHomeBrands(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("type") override val type: ApiHomeItemType? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("teaser") val teaser: String? = null,
    @SerializedName("brands") val brands: List<ApiAddItemBrand>? = null,
    @SerializedName("tracking") override val tracking: ApiFeedTracking? = null
)
	: ApiHomeItem
