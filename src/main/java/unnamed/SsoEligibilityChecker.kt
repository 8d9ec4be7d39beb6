package unnamed

import javax.inject.Inject
import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.model.AppConfigImpl

/**
 * Asks the session API whether a Google sign-in token already belongs to an account, before the
 * sign-up form offers to create one. It sends the token to the single sign-on session call
 * without keeping the session: an answer naming a user means an account exists; an answer
 * without a user, or a refusal (401), means none does. Any other failure is returned as such.
 */
class SsoEligibilityChecker @Inject constructor(
    private val ssoClient: AuthService,
    private val config: AppConfigImpl,
) {
    suspend fun checkEligibility(idToken: String): Result<Boolean> =
        UserSessionApi.signInWithToken(ssoClient, SsoRequest(idToken, config.ssoClientId))
            .map { (body, _) -> body.user != null }
            .recoverCatching { error ->
                if (error is UnauthedException) false else throw error
            }
}
