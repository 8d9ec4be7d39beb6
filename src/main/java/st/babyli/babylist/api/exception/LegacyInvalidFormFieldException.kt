/*
 * Turns a Retrofit error response with a JSON body into an exception holding a message, a title
 * and per-field error messages. fromResponse reads the error body, maps it through Gson onto
 * ErrorData, and then flattens the two-level fields map into FieldError entries. It returns null
 * only when there is no error body.
 */
package st.babyli.babylist.api.exception

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import timber.log.Timber

data class LegacyInvalidFormFieldException(
  override val message: String,
  val title: String = "",
  val fields: List<FieldError>
) : Exception() {

  /**
   * Fixed at 422 whatever status the response actually carried.
   */
  val code = 422

  data class FieldError(
    @SerializedName("name")
    val name: String,
    @SerializedName("messages")
    val messages: List<String> = emptyList()
  )

  companion object {
    fun fromResponse(response: Response<*>): LegacyInvalidFormFieldException? {
      val errorBodyString = response.errorBody()?.string() ?: run {
        Timber.e("ErrorBody was null")
        return null
      }

      // A body that is not a JSON object throws here instead of returning null.
      val errorJson = JsonParser.parseString(errorBodyString).asJsonObject
      val errorData = Gson().fromJson(errorJson, ErrorData::class.java)

      // Nested field errors are flattened into "outer.inner" names; entries that are not arrays are skipped
      val fields = errorData.fields
        ?.flatMap { (topLevelName, innerFields) ->
          innerFields.mapNotNull { (partName, messagesOrArrays) ->
            val messages = (if (messagesOrArrays is JsonArray) messagesOrArrays.asJsonArray else null)
              ?.asList()
              ?.mapNotNull { if (it is JsonPrimitive) it.asString else null }
              ?: return@mapNotNull null

            // For example, {"address":{"zip":["is invalid", 5]}} yields FieldError("address.zip",
            // ["is invalid"]), because non-primitive elements are dropped.
            FieldError("$topLevelName.$partName", messages)
          }
        }.orEmpty()

      // A missing message or title becomes an empty string.
      return LegacyInvalidFormFieldException(
        message = errorData.message.orEmpty(),
        title = errorData.title.orEmpty(),
        fields = fields
      )
    }

    data class ErrorData(
      @SerializedName("message")
      val message: String? = null,
      @SerializedName("title")
      val title: String? = null,
      @SerializedName("fields")
      val fields: Map<String, Map<String, JsonElement>>? = null
    )
  }
}
