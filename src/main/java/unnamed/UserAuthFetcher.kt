package unnamed

import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.UnauthedException

public class UserAuthFetcher(
    private val authRepository: AuthRepository,
    private val apiService: AuthService,
) {
    public suspend fun login(
        oAuthCode: String,
        state: String,
    ): LoginResult {
        val response = UserSessionApi.exchangeOAuthCode(apiService, oAuthCode, state)
        // Auth is saved for every parse result that carries it, as SsoLogin does; every parse
        // result is returned as it is. Thrown errors go through mapError.
        return try {
            val parsedResponse = SsoResponseParser.parse(response.getOrThrow())
            parsedResponse.extractUserAuth()?.let { authRepository.saveAuth(it) }
            parsedResponse
        } catch (e: Throwable) {
            mapError(e)
        }
    }

    private fun mapError(e: Throwable): LoginResult =
        when {
            // HTTP 400 asks for a recaptcha rather than reporting a login failure.
            e is ApiException && e.code == 400 ->
                LoginResult.VerificationRequired.RecaptchaRequired
            e is UnauthedException -> LoginResult.LoginFailure.InvalidCredentials(e)
            else -> LoginResult.LoginFailure.UnknownFailure(e)
        }
}
