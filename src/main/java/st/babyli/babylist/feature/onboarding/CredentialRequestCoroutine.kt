package st.babyli.babylist.feature.onboarding

import st.babyli.babylist.feature.onboarding.SignUpViewModel.SignUpAction

/**
 * A dismissed request (no result) dispatches nothing. A failure dispatches the error to the view
 * model.
 */
suspend fun CreateAccountFragment.requestCredential() {
    accountSession.getGoogleCredential()
        ?.onSuccess { credential ->
            credential?.let(SignUpAction::CheckUserAlreadyRegistered)?.let(viewModel::dispatch)
        }
        ?.onFailure { error ->
            SignUpAction.GoogleCredentialErrorOccurred(error).let(viewModel::dispatch)
        }
}
