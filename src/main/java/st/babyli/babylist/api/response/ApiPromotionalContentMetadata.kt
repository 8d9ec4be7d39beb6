/*
 * Gson model that pairs a filter title with the ordered list of content rows.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ApiPromotionalContentMetadata(
    @SerializedName("filter_title") val filterTitle: String? = null,
    @SerializedName("rows") val rows: List<ApiPromotionalContentRow>? = null,
)
