package unnamed

import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.model.AppConfig
import st.babyli.babylist.model.CreateAccountFormData
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.user.UserAuth

/**
 * Sign-up: makes the account from the sign-up form, keeps the new session (as a log-in does) and
 * gives it with the registry made for the account.
 */
class UserRepository(
    private val authService: AuthService,
    private val authRepository: AuthRepository,
    private val appConfig: AppConfig,
) {
    /**
     * The registry's address is the device's country; a form carrying a single sign-on credential
     * goes with the app's single sign-on client id, as a single sign-on log-in does. A failed call
     * is a failure carrying the API's error; an answer that is no signed-in account is a failure
     * too.
     */
    suspend fun createAccount(data: CreateAccountFormData): Result<Pair<UserAuth, Registry>> {
        val request = CreateAccountRequest.create(
            data,
            appConfig.countryCode,
            appConfig.advertiserId,
            if (data.credential != null) appConfig.ssoClientId else null,
        )
        return UserSessionApi.createAccount(authService, request).mapCatching { response ->
            when (val result = SsoResponseParser.parse(response)) {
                is LoginResult.Success -> {
                    authRepository.saveAuth(result.userAuth)
                    result.userAuth to result.registry
                }
                else -> throw IllegalStateException("Sign-up answer is no signed-in account: $result")
            }
        }
    }
}
