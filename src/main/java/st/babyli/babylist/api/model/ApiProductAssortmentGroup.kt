/*
 * Gson model of a titled group of assortment products, with a total count.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * totalCount is read separately from the products list, so nothing here ties it to the list's
 * size.
 */
data class ApiProductAssortmentGroup(
    @SerializedName("title") val title: String? = null,
    @SerializedName("total_count") val totalCount: Int? = null,
    @SerializedName("products") val products: List<ApiProductAssortmentProduct>? = null,
)
