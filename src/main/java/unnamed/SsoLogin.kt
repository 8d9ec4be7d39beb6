/*
 * Exchanges an SSO token and client id for a parsed login result and saves any user auth it
 * contains. Failures are mapped to result variants instead of being thrown.
 */
package unnamed

import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.model.AppConfigImpl

public class SsoLogin(
    val authStore: AuthRepository,
    val ssoClient: AuthService,
    val config: AppConfigImpl,
) {
    suspend fun login(token: String): LoginResult =
        runCatching {
            // `getOrThrow` turns a failed call into an exception so that the mapping below handles
            // it.
            val response = UserSessionApi.signInWithToken(ssoClient, SsoRequest(token, config.ssoClientId)).getOrThrow()
            SsoResponseParser.parse(response).also { result ->
                result.extractUserAuth()?.let { authStore.saveAuth(it) }
            }
        }.getOrElse { t ->
            when {
                // Only an HTTP 400 from the API becomes the recaptcha verification variant; any
                // other code is an unknown failure.
                t is ApiException && t.code == 400 -> LoginResult.VerificationRequired.RecaptchaRequired
                t is UnauthedException -> LoginResult.LoginFailure.InvalidCredentials(t)
                else -> LoginResult.LoginFailure.UnknownFailure(t)
            }
        }
}
