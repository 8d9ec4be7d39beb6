package st.babyli.babylist.feature.login

suspend fun LoginViewModel.EmailLoginStateUpdate(
    action: LoginViewModel.LoginAction.Callback,
    state: LoginViewModel.LoginViewState
) {
    // The callback's code and state go to loginWithEmail with the Google token held in view state.
    loginWithEmail(
        callbackUrl = action.code,
        csrf = action.state,
        googleToken = state.googleToken
    )
}
