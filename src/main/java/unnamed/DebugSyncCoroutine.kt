package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.debug.DebugInputOverlay
import st.babyli.babylist.feature.menu.child.debug.DebugPresenter

/**
 * Spoofs a user: asks for the user's email and signs the admin in as that user. Spoofing another
 * user first drops the user spoofed now.
 */
class DebugSyncCoroutine(
    private val presenter: DebugPresenter,
    private val another: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val email = presenter.effects.dispatchDialogEvent(
            DebugInputOverlay(
                presenter.scope.getString(R.string.debug_spoof_override_key),
                presenter.scope.getString(R.string.debug_spoof_admin_user_email),
                numbersOnly = false,
            )
        )
        if (email.isBlank()) return
        presenter.debugToggleState.value = true
        if (another) presenter.clock.updateUserAuth()
        presenter.registryApi.spoofUser(email.trim()).onFailure { presenter.logger.showThrowable(it) }
        presenter.debugToggleState.value = false
    }
}
