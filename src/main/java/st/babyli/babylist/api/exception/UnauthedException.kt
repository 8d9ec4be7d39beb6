/*
 * Wraps a Retrofit response in an exception whose message gives the request's user id, whether
 * token and cookie headers were sent, and the response status code and message.
 */
package st.babyli.babylist.api.exception

import retrofit2.Response

data class UnauthedException(
  val response: Response<*>
) : Exception(
  with(response.raw()) {
    val userId = request.headers["user-id"]
    val authToken = request.headers["token"]
    val cookie = request.headers["cookie"]
    val code = code
    val message = message

    // Credentials are only reported as present or absent
    "user: $userId; authToken: ${authToken?.let { "[redacted]" }}; cookie: ${cookie?.let { "[redacted]" }}; code: $code; message - $message"
  }
)
