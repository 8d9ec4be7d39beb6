/*
 * Applies block to the settings, if there are any, and then triggers the activity's back press
 * once the fragment's view lifecycle has reached at least STARTED. When no dispatch is needed and
 * the state is already high enough, it does this at once. A destroyed lifecycle throws. In every
 * other case it suspends in awaitLifecycleState.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlin.coroutines.coroutineContext

suspend fun Fragment.LifecycleBackPressCoroutine(
    dispatcher: UserSettings?,
    block: (UserSettings) -> Unit
) {
    val lifecycle = viewLifecycleOwner.lifecycle
    val minState = Lifecycle.State.STARTED
    val dispatch = Dispatchers.Main.immediate
    val immediate = dispatch.isDispatchNeeded(coroutineContext)
    if (!immediate) {
        when {
            // A destroyed lifecycle fails with ScopeCancellationException and does not suspend.
            lifecycle.currentState == Lifecycle.State.DESTROYED -> throw ScopeCancellationException(null)
            lifecycle.currentState >= minState -> {
                dispatcher?.let(block)
                requireActivity().onBackPressedDispatcher.onBackPressed()
                return
            }
        }
    }
    lifecycle.awaitLifecycleState(
        immediate,
        dispatch
    ) {
        dispatcher?.let(block)
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
