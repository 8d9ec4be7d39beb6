/*
 * Gson request body that nests a registry id and its family data under "registry".
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiFamily
import com.google.gson.annotations.SerializedName

data class UpdateFamilyRequest(
    @SerializedName("registry")
    val registry: Registry,
) {
    /**
     * Pairs the registry id with the family to store on it.
     */
    data class Registry(
        @SerializedName("id")
        val id: Int,
        @SerializedName("family")
        val family: ApiFamily,
    ) {
    }
}
