/*
 * Parses a JSON error body into an exception that holds a message, a title and per-field errors.
 * fromResponse fills an absent message or title with an empty string and absent fields with an
 * empty list.
 */
package st.babyli.babylist.api.exception

import com.google.gson.Gson
import com.google.gson.JsonParser
import retrofit2.Response
import timber.log.Timber
import com.google.gson.annotations.SerializedName

data class InvalidFormFieldException(
    override val message: String, val title: String = "", val fields: List<FieldError>
) : Exception() {
    /**
     * This stays 422 whatever status the response actually had.
     */
    val code = 422

    companion object {
        private data class ErrorData(
            @SerializedName("message") val message: String? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("fields") val fields: List<FieldError>? = null
        )


        fun fromResponse(response: Response<*>): InvalidFormFieldException? {
            /**
             * string() consumes the error body, so it can be read only once. A body that is not a
             * JSON object makes asJsonObject throw, and a missing body is logged and yields null.
             */
            return response.errorBody()?.string()?.let { JsonParser.parseString(it).asJsonObject }
                ?.let { jsonObject ->
                    Gson().fromJson(jsonObject, ErrorData::class.java).let { data ->
                        val message = data.message ?: ""
                        val title = data.title ?: ""
                        val fields: List<FieldError> = data.fields ?: listOf()

                        InvalidFormFieldException(message, title, fields)
                    }
                } ?: run { Timber.e("ErrorBody was null"); null }
        }
    }

    data class FieldError(
        @SerializedName("name") val name: String,
        @SerializedName("messages") val messages: List<String> = listOf()
    )
}
