package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.child.debug.DebugPresenter

/**
 * Nothing runs until the returned suspend block is invoked on a coroutine scope.
 */
fun DebugScreenLoader(presenter: DebugPresenter): suspend CoroutineScope.() -> Unit = {
    with(presenter) {
        clock.updateUserAuth()

        debugToggleState.value = false
        dispatcher.snackbarHostState.showSnackbar(scope.getString(R.string.debug_screen_loader))
    }
}
