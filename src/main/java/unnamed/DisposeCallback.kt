/*
 * Tears down player state when a disposable effect ends. It reads three of the four shared states,
 * removes the listener, runs the stored callback and detaches the view from its parent, then sets
 * all four states to null.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState

class DisposeCallback(
    val listenerState: MutableState,
    val onDisposeState: MutableState,
    val viewState: MutableState,
    val ownerState: MutableState,
) : DisposableAction {

    override fun dispose() {
        val currentListener = listenerState.value as RemovableListener?
        val currentDetachHeightListener = onDisposeState.value as (() -> Any?)?
        val currentView = viewState.value as FrameLayout?

        currentListener?.remove()
        currentDetachHeightListener?.invoke()

        currentView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }

        // The states are cleared only after their values have been used. A second dispose call
        // therefore finds only nulls, skips every action and just writes null again.
        viewState.value = null
        onDisposeState.value = null
        listenerState.value = null
        ownerState.value = null
    }
}
