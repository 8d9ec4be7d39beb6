/*
 * Wraps one category under the "category" key; every field defaults to null, so callers only need
 * to set the fields they use.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class RegistryCategoriesRequest(
    @SerializedName("category") val category: Category? = null
) {
    data class Category(
        @SerializedName("is_private") val isPrivate: Boolean? = null,
        @SerializedName("position") val position: Int? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("title") val title: String? = null
    )
}
