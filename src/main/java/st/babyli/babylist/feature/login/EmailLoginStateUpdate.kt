/*
 * Passes an Okta login action's code and state, plus the current Google token, to loginWithEmail.
 */
package st.babyli.babylist.feature.login

suspend fun LoginViewModel.EmailLoginStateUpdate(
    action: LoginViewModel.LoginAction.LoginWithOkta,
    state: LoginViewModel.State
) {
    loginWithEmail(
        action.code,
        action.state,
        googleToken = state.googleToken
    )
}
