/*
 * Holds registries from the JSON "registries" array; unlike the sibling responses, this list is
 * non-null and defaults to empty.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiRegistryV2
import com.google.gson.annotations.SerializedName

data class RegistriesResponse(
    @SerializedName("registries") val registries: List<ApiRegistryV2> = emptyList()
)
