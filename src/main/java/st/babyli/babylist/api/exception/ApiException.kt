/*
 * Wraps a failed Retrofit response, building the message from its status code and status message.
 */
package st.babyli.babylist.api.exception

import retrofit2.Response

open class ApiException(
    val response: Response<*>, val code: Int = response.code()
) : Exception("code: $code; ${response.message()}")
