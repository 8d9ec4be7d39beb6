package unnamed

import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.UnauthedException

/**
 * Password (and session token) sign-in: sends the session request, saves the session of a
 * successful answer and maps every failure to a LoginResult, as SsoLogin does for single sign-on.
 */
class LoginApi(
    private val authRepository: AuthRepository,
    private val authService: AuthService,
) {
    suspend fun login(request: UserSessionRequest): LoginResult =
        runCatching {
            val response = UserSessionApi.signIn(authService, request).getOrThrow()
            SsoResponseParser.parse(response).also { result ->
                result.extractUserAuth()?.let { authRepository.saveAuth(it) }
            }
        }.getOrElse { t ->
            when {
                // HTTP 400 asks for a recaptcha rather than reporting a login failure.
                t is ApiException && t.code == 400 -> LoginResult.VerificationRequired.RecaptchaRequired
                t is UnauthedException -> LoginResult.LoginFailure.InvalidCredentials(t)
                else -> LoginResult.LoginFailure.UnknownFailure(t)
            }
        }
}
