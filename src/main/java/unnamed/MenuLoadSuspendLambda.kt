package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.MenuPresenter

class MenuLoadSuspendLambda(
  private val menu: MenuPresenter,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Suspends until the log-out returns, and lets its exceptions propagate to the caller; then
   * opens the landing in a fresh task, closing the signed-in screens (the first commit's log-out
   * restarts into the launcher, which sends a signed-out user there).
   */
  override suspend fun invoke(scope: CoroutineScope) {
    menu.loader.logout()
    menu.deeplinkNavigator.startActivity(LandingDeepLink(null))
  }
}
