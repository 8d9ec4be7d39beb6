/*
 * Maps an API user to the app's UserAuth, copying only id and email.
 */
package st.babyli.babylist.api.model

import st.babyli.babylist.model.user.UserAuth

fun ApiUser.toUser(): UserAuth {
    return UserAuth(
        id = id,
        email = email
    )
}
