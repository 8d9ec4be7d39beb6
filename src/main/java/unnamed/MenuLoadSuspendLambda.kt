package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.MenuPresenter

class MenuLoadSuspendLambda(
  private val menu: MenuPresenter,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Suspends until the log-out returns, and lets its exceptions propagate to the caller.
   */
  override suspend fun invoke(scope: CoroutineScope): Unit = menu.loader.logout()
}
