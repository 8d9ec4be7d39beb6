package unnamed

import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.api.request.OtpCodeRequest
import st.babyli.babylist.api.request.OtpValidateRequest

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

    /** Sends a one-time code to [email]. */
    suspend fun sendEmailCode(email: String): Result<Unit> = sendCode(OtpCodeRequest(email = email))

    /** Sends a one-time code to the phone [number]. */
    suspend fun sendPhoneCode(number: String): Result<Unit> = sendCode(OtpCodeRequest(phoneNumber = number))

    private suspend fun sendCode(request: OtpCodeRequest): Result<Unit> =
        runCatching {
            val response = authService.sendOtpCode(request)
            if (!response.isSuccessful) throw ApiException(response)
        }.recoverCatching { throw it.toOtpException() }

    /**
     * Checks the code sent to the email address or phone number (one of the two); a right code
     * signs in as a log-in does (the session of a Success is kept). A wrong code is
     * OtpException.InvalidCode, too many tries OtpException.TooManyAttempts.
     */
    suspend fun verifyCode(
        email: String?,
        phoneNumber: String?,
        code: String,
        purpose: String,
        triggeredBy: String,
    ): Result<LoginResult> =
        UserSessionApi.validateOtp(authService, OtpValidateRequest(email, phoneNumber, code, purpose, triggeredBy))
            .map { response ->
                SsoResponseParser.parse(response).also { result ->
                    result.extractUserAuth()?.let { authRepository.saveAuth(it) }
                }
            }
            .recoverCatching { throw it.toOtpException() }

    private fun Throwable.toOtpException(): Throwable = when {
        this is UnauthedException -> OtpException.InvalidCode(this)
        this is ApiException && code == 429 -> OtpException.TooManyAttempts(this)
        else -> this
    }
}
