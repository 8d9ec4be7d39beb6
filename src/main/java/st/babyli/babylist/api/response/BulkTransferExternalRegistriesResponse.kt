/*
 * Reads job keys and errors from the same body, so one response can carry both. Each is null when
 * its key is absent.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.network.responses.ErrorResponse

data class BulkTransferExternalRegistriesResponse(
    @SerializedName("job_keys")
    val jobKeys: List<String>? = null,
    @SerializedName("errors")
    val errors: List<ErrorResponse>? = null,
)
