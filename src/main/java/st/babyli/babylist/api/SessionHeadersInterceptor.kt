package st.babyli.babylist.api

import okhttp3.Interceptor
import okhttp3.Response
import st.babyli.babylist.model.user.UserAuth

/**
 * Keeps the stored session in step with the server: when a response to a signed-in request
 * carries a new token (the x-token header), the stored auth takes the token and any new session
 * cookies from that response.
 */
class SessionHeadersInterceptor(
    private val currentAuth: () -> UserAuth?,
    private val saveAuth: (UserAuth) -> Unit,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val auth = currentAuth()
        val token = response.headers[UserAuth.HEADER_X_TOKEN]
        if (auth != null && !auth.isCurrentlySpoofingUser && token != null && token != auth.authToken) {
            saveAuth(auth.updateAuthCredentials(response.headers))
        }
        return response
    }
}
