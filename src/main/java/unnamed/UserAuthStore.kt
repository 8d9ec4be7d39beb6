package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import st.babyli.babylist.database.UserAuthDao
import st.babyli.babylist.model.user.UserAuth

class UserAuthStore(
    private val userAuthDao: UserAuthDao,
    context: CoroutineDispatcher
) {
    /**
     * SupervisorJob keeps one failed sync from cancelling the scope, so collection of the DAO flow
     * keeps running.
     */
    private val scope: CoroutineScope = CoroutineScope(context + SupervisorJob())
    // Starts from the stored session, read once here, so the first read after a restart (the
    // splash's) already sees it.
    private val stateFlow: MutableStateFlow<UserAuth?> =
        MutableStateFlow(runBlocking { userAuthDao.userAuthFlow().first() })

    val state: StateFlow<UserAuth?> = stateFlow.asStateFlow()

    init {
        // Every DAO emission replaces the state, so the rows written by a sync come back through
        // here. The flow's first emission is the stored row the state started from; it can arrive
        // after an updateAuth and would put the older session back, so it is skipped.
        userAuthDao.userAuthFlow()
            .drop(1)
            .onEach { newAuth -> stateFlow.update { newAuth } }
            .launchIn(scope)
    }

    /**
     * A null previous auth or a null userId skips the delete and only upserts.
     */
    private suspend fun syncUserAuth(auth: UserAuth?, newAuth: UserAuth) {
        // A different user signed in: drop the stored auth before saving the new one
        if (auth?.userId != null && auth.userId != newAuth.userId)
            userAuthDao.deleteAll()

        userAuthDao.upsert(newAuth)
    }

    fun updateAuth(auth: UserAuth) {
        // Captured before the update so the sync compares against the prior user; state changes at
        // once, the database later.
        val previous = stateFlow.value
        stateFlow.update { auth }

        scope.launch {
            syncUserAuth(previous, auth)
        }
    }
}
