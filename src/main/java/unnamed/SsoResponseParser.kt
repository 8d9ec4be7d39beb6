package unnamed

import okhttp3.Headers
import st.babyli.babylist.model.user.UserAuth

/**
 * Turns a session answer (body and headers, as UserSessionApi returns them) into a LoginResult:
 * an Okta redirect asks for Okta verification; no user means there is no account; an account
 * with the personal finance vertical only can't be signed in to; otherwise the session (token
 * and cookies from the headers) and the account's registry make a Success.
 */
object SsoResponseParser {
    fun parse(response: Pair<UserSessionResponse, Headers?>): LoginResult {
        val (body, headers) = response
        body.oktaRedirect?.let { return LoginResult.VerificationRequired.OktaVerificationRequired(it) }
        val user = body.user ?: return LoginResult.LoginFailure.NoAccount
        val session = UserAuth(userId = user.id, email = user.email, authToken = body.token)
        val userAuth = headers?.let { session.updateAuthCredentials(it) } ?: session
        val verticals = user.verticals
        if (verticals?.personalFinance == true && verticals.registry != true) {
            return LoginResult.LoginFailure.PersonalFinanceOnlyUnsupported(userAuth)
        }
        val registry = body.registry
            ?: return LoginResult.LoginFailure.UnknownFailure(IllegalStateException("Session answer has no registry"))
        return LoginResult.Success(userAuth, RegistryMapper.toRegistry(registry, false))
    }
}
