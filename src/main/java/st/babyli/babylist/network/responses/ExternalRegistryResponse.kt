package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

/**
 * The data response object for an external registry
 */
data class ExternalRegistryResponse(
    val outcome: String?,
    val message: String?,
    @SerializedName("valid")
    val isValid: Boolean?
)
