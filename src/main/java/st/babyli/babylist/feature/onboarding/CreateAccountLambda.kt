package st.babyli.babylist.feature.onboarding

import st.babyli.babylist.model.CreateAccountFormData

class CreateAccountLambda(
    val owner: SignUpViewModel,
    val formData: CreateAccountFormData,
    val navigateOnSuccess: Boolean,
) {
    suspend fun invoke() {
        // The result is dispatched back as an action, with navigateOnSuccess kept alongside it.
        val result = owner.userRepository.createAccount(formData)
        owner.dispatch(SignUpViewModel.SignUpAction.SignUpResultReceived(result, navigateOnSuccess))
    }
}
