package unnamed

import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.user.UserAuth

/**
 * The outcome of a sign-up as the sign-up screen handles it.
 */
sealed interface SignUpResult {
    /** The account was made and signed in; its session and its new registry. */
    data class Success(val userAuth: UserAuth, val registry: Registry) : SignUpResult

    /** The email belongs to an account already. */
    data object AccountAlreadyExists : SignUpResult

    data class Failure(val exception: Throwable) : SignUpResult
}
