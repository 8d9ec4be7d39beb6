package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import st.babyli.babylist.database.UserAuthDao
import st.babyli.babylist.model.user.UserAuth

/**
 * The signed-in session: the stored UserAuth (token, cookies, spoofing) and the login state
 * derived from it. The session lives in the database's `user` table, so it outlasts a restart.
 */
class AuthRepository(
    private val userAuthStore: UserAuthStore,
    private val userAuthDao: UserAuthDao,
    dispatcher: CoroutineDispatcher,
) {
    enum class UserAuthState { Initializing, LoggedOut, LoggedIn, Spoofing }

    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * The current auth, null when signed out; it starts from the stored row.
     */
    val userAuthFlow: StateFlow<UserAuth?> = userAuthStore.state

    /**
     * Initializing until the stored session has been read once; spoofing wins over logged in.
     */
    val userStateFlow: StateFlow<UserAuthState> = userAuthDao.userAuthFlow()
        .map { auth ->
            when {
                auth == null -> UserAuthState.LoggedOut
                auth.isSpoofing -> UserAuthState.Spoofing
                else -> UserAuthState.LoggedIn
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, UserAuthState.Initializing)

    val currentUserAuth: UserAuth?
        get() = userAuthFlow.value

    fun saveAuth(userAuth: UserAuth) {
        userAuthStore.updateAuth(userAuth)
    }

    suspend fun logOut() {
        userAuthDao.deleteAll()
    }
}
