package st.babyli.babylist.network.responses

import com.google.gson.JsonObject

/**
 * Representation of an error returned by the API
 */
data class ErrorResponse(
    val fields: JsonObject?,
    val message: String?,
    val meta: MetaResponse?,
    val title: String?
)
