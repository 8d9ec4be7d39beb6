package st.babyli.babylist.api.response

import unnamed.JsonFieldName

/**
 * jobKey stays null when the body has no "job_key" key.
 */
data class ExternalRegistriesTransferResponse(

    @field:JsonFieldName("job_key")
    val jobKey: String? = null
)
