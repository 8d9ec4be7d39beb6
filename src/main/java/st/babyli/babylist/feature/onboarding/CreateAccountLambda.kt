/*
 * Creates an account from the form data through the owner's user repository, wraps the result as a
 * sign-up success or failure, and dispatches it back to the owner with the navigate flag.
 */
package st.babyli.babylist.feature.onboarding

import st.babyli.babylist.model.CreateAccountFormData
import unnamed.SignUpResult

class CreateAccountLambda(
    val owner: SignUpViewModel,
    val formData: CreateAccountFormData,
    val navigateOnSuccess: Boolean,
) {
    suspend fun invoke() {
        val result = owner.userRepository.createAccount(formData)
            .map { (userAuth, registry) -> SignUpResult.Success(userAuth, registry) }
            .getOrElse { SignUpResult.Failure(it) }
        owner.dispatch(SignUpViewModel.SignUpAction.SignUpResultReceived(result, navigateOnSuccess))
    }
}
