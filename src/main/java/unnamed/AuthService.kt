package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.api.request.OtpCodeRequest
import st.babyli.babylist.api.request.OtpValidateRequest

/**
 * The session calls: each answers a user session (body, x-token header and session cookies).
 * They return the whole Response, because UserSessionApi reads the headers as well as the body.
 */
interface AuthService {
    @POST("api/v2/users")
    suspend fun sendCreateAccount(@Body body: CreateAccountRequest): Response<UserSessionResponse>

    @POST("user_sessions")
    suspend fun sendSignIn(@Body body: UserSessionRequest): Response<UserSessionResponse>

    @GET("user_sessions/oauth")
    suspend fun sendCode(@Query("code") code: String, @Query("state") state: String): Response<UserSessionResponse>

    @POST("user_sessions/sso")
    suspend fun sendSso(@Body body: SsoRequest): Response<UserSessionResponse>

    /** Sends a one-time code to the email address or phone number; the answer has no body. */
    @POST("api/v3/otp")
    suspend fun sendOtpCode(@Body body: OtpCodeRequest): Response<Unit>

    @POST("api/v3/otp/validate")
    suspend fun sendOtpValidate(@Body body: OtpValidateRequest): Response<UserSessionResponse>
}
