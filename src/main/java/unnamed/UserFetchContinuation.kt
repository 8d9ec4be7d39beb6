package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.user.UserV3

/** Fetches the current user and applies it on success; a failed fetch is ignored. */
fun UserRepository.applyFetchedUser(): suspend CoroutineScope.() -> Unit = {
    cache.refresh()
        .onSuccess { user: UserV3 ->
            onUserFetched(user)
        }
}
