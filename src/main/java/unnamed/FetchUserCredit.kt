/*
 * Loads the user's credit, storing it on success and recording and logging the error on failure; a
 * null userCredit in the response counts as failure.
 */
package unnamed

import st.babyli.babylist.model.user.UserCredit
import timber.log.Timber

internal suspend fun GroupGiftCreditsLoader.fetchUserCredit(): Result<UserCredit> {
    setLoadingState(true)
    return api.getUserCredit()
        .mapCatching { response ->
            val credit = requireNotNull(response.userCredit).toUserCredit()
            updateValue(credit)
            credit
        }
        .onFailure { exception ->
            setError(exception)
            Timber.d(exception)
        }
}
