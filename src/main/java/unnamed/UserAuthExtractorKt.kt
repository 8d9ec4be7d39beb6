/*
 * Returns the UserAuth carried by a successful login or a PersonalFinanceOnlyUnsupported failure,
 * and null for any other result.
 */
package unnamed

import st.babyli.babylist.model.user.UserAuth

fun LoginResult.extractUserAuth(): UserAuth? {
    return when (this) {
        is LoginResult.Success -> {
            userAuth
        }

        is LoginResult.LoginFailure.PersonalFinanceOnlyUnsupported -> {
            userAuth
        }

        else -> {
            null
        }
    }
}
