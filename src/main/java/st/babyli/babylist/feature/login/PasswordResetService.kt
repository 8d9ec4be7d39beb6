package st.babyli.babylist.feature.login

import retrofit2.http.Body
import retrofit2.http.POST
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.api.request.ForgotPasswordRequest
import unnamed.AuthRepository

/**
 * The reset-password request of the log-in screen's reset form: the server mails the address a
 * link to choose a new password. The answer has no body.
 */
interface PasswordResetService {
    @POST("users/password")
    suspend fun requestPasswordReset(@Body body: ForgotPasswordRequest): Result<Unit>
}

/**
 * Asks the API to mail [email] a reset link. Failure when the request fails or the server refuses.
 */
suspend fun AuthRepository.requestPasswordReset(email: String): Result<Unit> =
    ApiClient.getInstance().create(PasswordResetService::class.java)
        .requestPasswordReset(ForgotPasswordRequest(email))
