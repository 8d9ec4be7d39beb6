/*
 * Holds one catalog page as Gson parses it: products, facets and offset pagination info, each
 * nullable and left null when its key is absent.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiFacet
import st.babyli.babylist.api.model.ApiHeroProduct
import st.babyli.babylist.api.model.ApiOffsetPaginationInfo

data class CatalogItemsAndFacetsResponse(@SerializedName("items") val items: List<ApiHeroProduct>? = null, @SerializedName("facets") val facets: List<ApiFacet>? = null, @SerializedName("pagination_info") val paginationInfo: ApiOffsetPaginationInfo? = null)
