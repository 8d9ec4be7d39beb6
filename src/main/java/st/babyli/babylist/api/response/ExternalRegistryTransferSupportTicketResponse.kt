/*
 * Parses the JSON "success" flag as a nullable Boolean, which is null when missing.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ExternalRegistryTransferSupportTicketResponse(
    @field:SerializedName("success")
    val success: Boolean? = null
)
