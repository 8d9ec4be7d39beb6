/*
 * Reacts to a change of user auth state. It logs the change and stops there in shutdown mode.
 * Entering spoofing, or leaving it into a login, refreshes spoofing state; a plain login starts
 * three background jobs and registers the device token and the user id.
 */
package unnamed

import st.babyli.babylist.model.user.UserAuth
import timber.log.Timber

class UserStateChangeLambda(private val repository: UserRepository, private val newState: AuthRepository.UserAuthState, private val previousState: AuthRepository.UserAuthState) {
    suspend operator fun invoke() {
        if (repository.isShutdownMode) {
            Timber.i("UserState changed - " + newState + " - Ignoring as shutdown mode is enabled")
            return
        }
        Timber.i("UserState changed - " + newState)
        // Leaving spoofing into LoggedIn is checked first, so that case only refreshes spoofing
        // and skips the normal login work.
        if (previousState == AuthRepository.UserAuthState.Spoofing && newState == AuthRepository.UserAuthState.LoggedIn) {
            repository.onSpoofingChanged()
        } else if (newState == AuthRepository.UserAuthState.Spoofing) {
            repository.onSpoofingChanged()
        } else if (newState == AuthRepository.UserAuthState.LoggedIn) {
            val scope = repository.scope
            scope.launch(block = LoggedInFirstLambda(repository, null))
            scope.launch(block = LoggedInSecondLambda(repository, null))
            scope.launch(block = LoggedInThirdLambda(repository, null))
            // Failures while registering the device token or user id are ignored
            runCatching {
                val tokenManager: PlatformDeviceTokenManager = repository.deviceTokenManager
                tokenManager.scope.launch(block = SetDeviceTokenLambda(tokenManager, null))
                val iterableApi: Holder = repository.iterableApiHolder
                val user: UserAuth? = repository.authStore.getUserAuth()
                // A missing user or user id throws here, and runCatching swallows it, so setUserId
                // is skipped.
                val userId = requireNotNull(user?.userId)
                iterableApi.setUserId(userId.toString())
            }
        }
    }
}
