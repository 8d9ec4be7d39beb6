/*
 * Wraps the registry object Gson parses from the JSON registry key, or null if absent.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiRegistryV2

data class DefaultRegistryResponse(
        @SerializedName("registry")
        val registry: ApiRegistryV2? = null)
