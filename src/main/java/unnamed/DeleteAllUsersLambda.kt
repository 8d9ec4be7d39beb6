/*
 * When invoked, it takes the owner's userAuthDao and calls its deleteAll, suspending until that
 * returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DeleteAllUsersLambda(
    private val owner: UserAuthStore
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val userAuthDao = owner.userAuthDao
        userAuthDao.deleteAll()
    }
}
