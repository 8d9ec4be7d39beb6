/*
 * Acts only on BaseNavFragment instances: it subscribes them to menu events, then launches state
 * collection in the scope.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.launch

class FragmentActionHandler(
    @JvmField val menuState: MenuState,
    @JvmField val scope: ContextProvider,
) : (Fragment) -> Unit {

    override fun invoke(p1: Fragment) {
        val fragment = p1 as? BaseNavFragment
        if (fragment != null) {
            fragment.observeState(menuState.events)
            // Collection runs asynchronously, so invoke returns before collectState finishes.
            scope.launch { fragment.collectState(menuState) }
        }
    }
}
