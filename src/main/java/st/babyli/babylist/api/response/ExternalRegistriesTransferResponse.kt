/*
 * Carries the JSON "job_key" string, which is null when the key is missing.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ExternalRegistriesTransferResponse(

    @field:SerializedName("job_key")
    val jobKey: String? = null
)
