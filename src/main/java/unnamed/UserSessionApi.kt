/*
 * Wraps five authentication calls on an AuthService. Each turns a Retrofit response into a Result
 * that holds the UserSessionResponse body paired with the raw response headers. All five follow
 * one pattern: a successful status gives success, a 401 throws UnauthedException, and any other
 * status throws ApiException. Every Exception, including those from the network call itself, is
 * logged with Timber at debug level and returned as a failure instead of being thrown. Callers
 * therefore get no Exception and must inspect the Result.
 */
package unnamed

import okhttp3.Headers
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.api.request.OtpValidateRequest
import timber.log.Timber
import retrofit2.http.Query
import retrofit2.http.Body

/**
 * Session API: requests whose responses carry a user session.
 */
object UserSessionApi {
    suspend fun createAccount(
        api: AuthService,
        @Body body: CreateAccountRequest,
    ): Result<Pair<UserSessionResponse, Headers>> {
        return try {
            val resp = api.sendCreateAccount(body)
            val rawResp = resp.raw()
            // isSuccessful covers codes 200 through 299. A null body on such a response fails the
            // cast below and ends as a failure Result, not a success.
            if (rawResp.isSuccessful) {
                Result.success(
                    (resp.body() as UserSessionResponse) to rawResp.headers,
                )
            } else if (rawResp.code == 401) {
                // A 401 is split out so that callers can tell an unauthorized response from other
                // HTTP errors by the exception type.
                throw UnauthedException(resp)
            } else {
                throw ApiException(resp)
            }
        } catch (maybeEx: Exception) {
            // The catch also receives the two exceptions thrown just above, so HTTP errors and
            // transport failures both come back as Result.failure.
            Timber.d(maybeEx)
            Result.failure(maybeEx)
        }
    }

    /**
     * Same flow as createAccount for sign-in; here the Headers type is declared nullable.
     */
    suspend fun signIn(
        api: AuthService,
        @Body body: UserSessionRequest,
    ): Result<Pair<UserSessionResponse, Headers?>> {
        return try {
            val resp = api.sendSignIn(body)
            val rawResp = resp.raw()
            if (rawResp.isSuccessful) {
                Result.success(
                    (resp.body() as UserSessionResponse) to rawResp.headers,
                )
            } else if (rawResp.code == 401) {
                throw UnauthedException(resp)
            } else {
                throw ApiException(resp)
            }
        } catch (maybeEx: Exception) {
            Timber.d(maybeEx)
            Result.failure(maybeEx)
        }
    }

    /**
     * Sends the code and state to the server.
     */
    suspend fun exchangeOAuthCode(
        api: AuthService,
        @Query("code") code: String,
        @Query("state") state: String,
    ): Result<Pair<UserSessionResponse, Headers?>> {
        return try {
            // The code and state go to sendCode as two separate arguments, and the response is
            // handled exactly as in the other calls.
            val resp = api.sendCode(code, state)
            val rawResp = resp.raw()
            if (rawResp.isSuccessful) {
                Result.success(
                    (resp.body() as UserSessionResponse) to rawResp.headers,
                )
            } else if (rawResp.code == 401) {
                throw UnauthedException(resp)
            } else {
                throw ApiException(resp)
            }
        } catch (maybeEx: Exception) {
            Timber.d(maybeEx)
            Result.failure(maybeEx)
        }
    }

    /**
     * Posts the SsoRequest through sendSso and handles the response like the other calls.
     */
    suspend fun signInWithToken(
        api: AuthService,
        @Body body: SsoRequest,
    ): Result<Pair<UserSessionResponse, Headers?>> {
        return try {
            val resp = api.sendSso(body)
            val rawResp = resp.raw()
            if (rawResp.isSuccessful) {
                Result.success(
                    (resp.body() as UserSessionResponse) to rawResp.headers,
                )
            } else if (rawResp.code == 401) {
                throw UnauthedException(resp)
            } else {
                throw ApiException(resp)
            }
        } catch (maybeEx: Exception) {
            Timber.d(maybeEx)
            Result.failure(maybeEx)
        }
    }

    /**
     * Posts the OtpValidateRequest through sendOtpValidate; a 401 here also becomes
     * UnauthedException inside the failure.
     */
    suspend fun validateOtp(
        api: AuthService,
        @Body body: OtpValidateRequest,
    ): Result<Pair<UserSessionResponse, Headers?>> {
        return try {
            val resp = api.sendOtpValidate(body)
            val rawResp = resp.raw()
            if (rawResp.isSuccessful) {
                Result.success(
                    (resp.body() as UserSessionResponse) to rawResp.headers,
                )
            } else if (rawResp.code == 401) {
                throw UnauthedException(resp)
            } else {
                throw ApiException(resp)
            }
        } catch (maybeEx: Exception) {
            Timber.d(maybeEx)
            Result.failure(maybeEx)
        }
    }
}
