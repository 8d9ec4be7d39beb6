package st.babyli.babylist.api

import okhttp3.Interceptor
import okhttp3.Response
import st.babyli.babylist.model.user.UserAuth

/**
 * Sends the signed-in session with every request: the user id, the auth token (the spoofed
 * user's while an admin spoofs) and the session cookies. A request made while signed out goes
 * out unchanged.
 */
class AuthHeadersInterceptor(private val currentAuth: () -> UserAuth?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val auth = currentAuth() ?: return chain.proceed(chain.request())
        val builder = chain.request().newBuilder()
        if (auth.userId >= 0) builder.header(HEADER_USER_ID, auth.userId.toString())
        val token = if (auth.isCurrentlySpoofingUser) auth.spoofedUserAuthToken else auth.authToken
        token?.let { builder.header(HEADER_TOKEN, it) }
        val cookies = listOfNotNull(auth.cookieSession, auth.cookieUserCredentials)
        if (cookies.isNotEmpty()) builder.header(HEADER_COOKIE, cookies.joinToString("; "))
        return chain.proceed(builder.build())
    }

    companion object {
        const val HEADER_USER_ID = "user-id"
        const val HEADER_TOKEN = "token"
        const val HEADER_COOKIE = "cookie"
    }
}
