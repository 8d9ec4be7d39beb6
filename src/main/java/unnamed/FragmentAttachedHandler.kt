/*
 * Connects each BaseNavFragment passed in to the menu state and launches a state observer for it
 * in scope. Other fragments are ignored.
 */
package unnamed

import androidx.fragment.app.f

class FragmentAttachedHandler(
    val menuState: MenuState,
    val scope: ContextProvider,
) : (f) -> Unit {

    override fun invoke(frag: f) {
        if (frag is BaseNavFragment) {
            frag.observeState(menuState.state)
            scope.launch(block = FragmentStateObserver(frag, menuState))
        }
    }
}
