/*
 * Gson parses catalog items, a search id and the normalized search term into this class, and
 * absent keys stay null.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiHeroProduct

data class CatalogItemsResponse(
        @SerializedName("items")
        val items: List<ApiHeroProduct>? = null,
        @SerializedName("search_id")
        val searchId: String? = null,
        @SerializedName("search_term_normalized")
        val searchTermNormalized: String? = null)
