/*
 * Despite the plural class name, wraps a single ApiRegistryCategory read from the JSON "category"
 * key.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiRegistryCategory
import com.google.gson.annotations.SerializedName

data class RegistryCategoriesResponse(
    @SerializedName("category") val category: ApiRegistryCategory? = null
)
