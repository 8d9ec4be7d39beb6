/*
 * Gson model of an API error body; each field is optional and stays null when its JSON key is
 * missing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("fields") val fields: JsonElement2? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("meta") val meta: ErrorMeta? = null,
    @SerializedName("title") val title: String? = null
) {
    override fun toString(): String =
        "Error(fields=$fields, message=$message, meta=$meta, title=$title)"
}
