package st.babyli.babylist.feature.login

import kotlinx.coroutines.CoroutineScope
import unnamed.LoginFragment

/**
 * This runs the credential fetching flow, and dispatches back to [LoginViewModel], which then
 * updates the state.
 */
class GoogleCredentialFetcher(private val host: LoginFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val credential = host.navigator.getGoogleCredential()

        // A successful fetch forwards only its token and email to the view model; no answer at
        // all (the credential request was dismissed) dispatches nothing.
        credential?.getOrNull()?.let { result ->
            host.viewModel.dispatch(LoginViewModel.LoginAction.LoginWithGoogle(result.idToken, result.email))
        }

        // A failed fetch is dispatched as an error action rather than thrown.
        credential?.exceptionOrNull()?.let { throwable ->
            host.viewModel.dispatch(LoginViewModel.LoginAction.LoginWithGoogleErrorOccurred(throwable))
        }
    }
}
