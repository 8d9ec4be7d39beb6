/*
 * Takes the error out of a GoogleCredentialErrorOccurred action, which the cast requires, and
 * dispatches it to the owner asynchronously as an error effect.
 */
package st.babyli.babylist.feature.onboarding

class PresenterEffectLambda(
    val owner: SignUpViewModel,
    val action: SignUpViewModel.SignUpAction,
) {
    fun invoke() {
        val error = (action as SignUpViewModel.SignUpAction.GoogleCredentialErrorOccurred).error
        owner.dispatchAsync(SignUpViewModel.SignUpEffect.ErrorOccurred(error))
    }
}
