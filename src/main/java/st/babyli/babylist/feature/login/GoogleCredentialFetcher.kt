package st.babyli.babylist.feature.login

import kotlinx.coroutines.CoroutineScope
import unnamed.LoginFragment

/**
 * This runs the credential fetching flow, and dispatches back to [LoginViewModel], which then
 * updates the state.
 */
class GoogleCredentialFetcher(private val host: LoginFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val credential = host.googleCredentialUtil.getGoogleCredential()

        // A successful fetch forwards only its token and email to the view model.
        credential.getOrNull()?.let { result ->
            host.vm.dispatch(LoginViewModel.LoginAction.LoginWithGoogle(result.idToken, result.email))
        }

        // A failed fetch is dispatched as an error action rather than thrown.
        credential.exceptionOrNull()?.let { throwable ->
            host.vm.dispatch(LoginViewModel.LoginAction.LoginWithGoogleErrorOccurred(throwable))
        }
    }
}
