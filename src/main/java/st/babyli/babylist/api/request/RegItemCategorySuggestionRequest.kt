/*
 * Body asking for a category suggestion for a reg item URL, with optional ASIN or GTIN.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class RegItemCategorySuggestionRequest(
    val url: String,
    val asin: String? = null,
    val gtin: String? = null,
    @SerializedName("registry_id") val registryId: Int
)
