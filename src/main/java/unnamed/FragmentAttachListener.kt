/*
 * For a fragment that is a BaseNavFragment, passes the state's config to observeState and launches
 * collectTheme in the held scope; any other fragment is ignored.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FragmentAttachListener(
    @JvmField val state: MenuState,
    @JvmField val scope: CoroutineScope,
) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        val baseNavFragment = fragment as? BaseNavFragment
        if (baseNavFragment != null) {
            baseNavFragment.observeState(state.config)
            scope.launch {
                collectTheme(fragment, state)
            }
        }
    }
}
