@file:JvmName("ApiUpdateUserKt")

package st.babyli.babylist.api.model

import st.babyli.babylist.model.user.User

// Only the id and e-mail are set; every other User field keeps its default.
fun ApiUpdateUser.toUser() = User(
    id = id,
    email = email
)
