/*
 * Reads the current auth from the repository, saves an altered copy, logs any failure with Timber
 * and returns the outcome as a Result.
 */
package unnamed

import timber.log.Timber

class AuthCopyUpdater(private val viewModel: AuthRepository) {
    suspend fun updateUserAuth(): Result<Unit> {
        val result = runCatching<Unit> {
            // A null current auth throws inside runCatching, so it becomes a failed Result instead
            // of escaping.
            val user = requireNotNull(viewModel.currentUserAuth) { "user is null" }
            // keeps the first eight fields and clears the last two
            val toUpdate = user.copy(
                user.component1(), user.component2(), user.component3(), user.component4(),
                user.component5(), user.component6(), user.component7(), user.component8(),
                null, null
            )
            viewModel.saveAuth(toUpdate)
        }
        result.exceptionOrNull()?.let {
            Timber.e(it)
        }
        return result
    }
}
