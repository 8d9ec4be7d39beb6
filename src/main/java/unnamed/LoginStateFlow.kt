package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Wraps the upstream flow and maps its values to login states.
class LoginStateFlow(
    private val upstream: StateFlow,
) : Flow<AuthRepository.UserAuthState> {
    /**
     * Each collect subscribes to upstream separately with its own LoginStateCollector, so
     * collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<AuthRepository.UserAuthState>) {
        upstream.collect(LoginStateCollector(collector))
    }
}
