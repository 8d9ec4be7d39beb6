package st.babyli.babylist.api.exception

import unnamed.ApiResponse

/**
 * code defaults to the raw response code and is shown in the message.
 */
open class ApiException(
    val response: ApiResponse<*>, val code: Int = response.rawResponse.code()
) : Exception("code: $code; ${response.rawResponse.message()}")
