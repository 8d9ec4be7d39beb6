/*
 * Translates nullable UserAuth values into AuthRepository.UserAuthState for a downstream
 * collector. A null value gives LoggedOut, a spoofing auth gives Spoofing, and any other auth
 * gives LoggedIn.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.model.user.UserAuth

// Maps each auth value to a login state and emits it downstream.
class LoginStateCollector(
    private val downstream: FlowCollector<AuthRepository.UserAuthState>,
) : FlowCollector<UserAuth?> {
    override suspend fun emit(value: UserAuth?) {
        val state =
            value?.let {
                if (it.isSpoofing()) {
                    AuthRepository.UserAuthState.Spoofing
                } else {
                    AuthRepository.UserAuthState.LoggedIn
                }
            } ?: AuthRepository.UserAuthState.LoggedOut
        downstream.emit(state)
    }
}
