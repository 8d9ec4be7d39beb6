package st.babyli.babylist.api.response

import unnamed.JsonFieldName

/**
 * Both fields default to null, so either may be absent.
 */
data class ExternalRegistriesStoresResponse(

    @field:JsonFieldName("name")
    val name: String? = null,
    @field:JsonFieldName("store")
    val store: String? = null
)
