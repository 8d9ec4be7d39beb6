package st.babyli.babylist.api.exception

import com.google.gson.Gson
import com.google.gson.JsonParser
import retrofit2.Response
import unnamed.ErrorLogger
import unnamed.z0f

data class InvalidFormFieldException(
    override val message: String, val title: String = "", val fields: List<FieldError>
) : Exception() {
    /**
     * Always 422, whatever code the response carried.
     */
    val code = 422

    companion object {
        /**
         * All members are nullable so a body missing any of them still maps; fromResponse fills
         * the gaps.
         */
        private data class ErrorData(
            @z0f("message") val message: String? = null,
            @z0f("title") val title: String? = null,
            @z0f("fields") val fields: List<FieldError>? = null
        )


        /**
         * Reports and returns null only when there is no error body. Absent message, title or
         * fields become "", "" and an empty list.
         */
        fun fromResponse(response: Response<*>): InvalidFormFieldException? {
            return response.errorBody()?.string()?.let { JsonParser.parseString(it).asJsonObject }
                ?.let { jsonObject ->
                    Gson().fromJson(jsonObject, ErrorData::class.java).let { data ->
                        val message = data.message ?: ""
                        val title = data.title ?: ""
                        val fields: List<FieldError> = data.fields ?: listOf()

                        InvalidFormFieldException(message, title, fields)
                    }
                } ?: run { ErrorLogger.e("ErrorBody was null"); null }
        }
    }

    data class FieldError(
        @z0f("name") val name: String,
        @z0f("messages") val messages: List<String> = listOf()
    )
}
