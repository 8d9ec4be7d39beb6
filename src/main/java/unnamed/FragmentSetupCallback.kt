/*
 * Called per fragment: a BaseNavFragment observes the menu state, then a MenuStateUpdater for it
 * is launched in scope; other fragments are ignored.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FragmentSetupCallback(
    val config: MenuState,
    val scope: CoroutineScope
) : (Fragment) -> Unit {
    override fun invoke(it: Fragment) {
        val f = it as? BaseNavFragment ?: return
        f.observeState(config.state)
        val updater = MenuStateUpdater(f, config, null)
        scope.launch(block = updater)
    }
}
