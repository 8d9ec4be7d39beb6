package unnamed

import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.user.UserAuth

/**
 * The result of a login attempt
 */
sealed interface LoginResult {
    /**
     * The user has been successfully logged in
     *
     * @property userAuth The user's auth info
     * @property registry The user's registry info
     */
    data class Success(
        val userAuth: UserAuth,
        val registry: Registry,
    ) : LoginResult

    /**
     * The user has failed to log in
     */
    sealed interface LoginFailure : LoginResult {
        /**
         * Login failed with an unknown reason
         *
         * @property error The error that caused the failure
         */
        data class UnknownFailure(
            val error: Throwable,
        ) : LoginFailure {
            /**
             * Prints "Unknown" instead of the class name UnknownFailure, so logs should be
             * searched for "Unknown". Every Failure, VerificationRequired and Success case sits
             * under this sealed interface, so a when over it must cover every case.
             */
            override fun toString(): String = "Unknown(error=$error)"
        }

        /**
         * Login failed because there is no account
         */
        data object NoAccount : LoginFailure

        /**
         * The user has entered invalid credentials
         *
         * @property error The exception that caused the failure
         */
        data class InvalidCredentials(
            val error: UnauthedException,
        ) : LoginFailure

        /**
         * The user has a financing only account that can't be signed in to.
         */
        data class PersonalFinanceOnlyUnsupported(
            val userAuth: UserAuth,
        ) : LoginFailure
    }

    /**
     * The user has not failed but instead verification is required before completing login
     */
    sealed interface VerificationRequired : LoginResult {

        /**
         * Captcha was required during login, login was not completed.
         */
        data object RecaptchaRequired : VerificationRequired

        /**
         * Okta verification was required during login.
         *
         * @property oktaUrl The URL for Okta verification.
         */
        data class OktaVerificationRequired(
            val oktaUrl: String,
        ) : VerificationRequired

        /**
         * Password verification was required during login, login was not completed.
         */
        data object PasswordVerificationRequired : VerificationRequired
    }
}
