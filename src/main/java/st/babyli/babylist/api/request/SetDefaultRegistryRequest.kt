/*
 * Request body naming, by integer id, the registry to make default.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class SetDefaultRegistryRequest(
        @SerializedName("registry_id") val registryId: Int
)
