/*
 * For each fragment passed in that is a BaseNavFragment, subscribes it to the screen's events and
 * launches state collection in scope; other fragments are ignored.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FragmentAttachHandler(
  val screen: MenuState,
  val scope: CoroutineScope
) : (Fragment) -> Unit {
  override fun invoke(fragment: Fragment) {
    if (fragment is BaseNavFragment) {
      fragment.observeState(screen.events)
      scope.launch {
        fragment.collectState(screen)
      }
    }
  }
}
