package unnamed

import st.babyli.babylist.feature.menu.MenuViewModel

class MenuLoadSuspendLambda(
  private val menu: MenuViewModel,
) {
  /**
   * Suspends until load() returns, and lets its exceptions propagate to the caller.
   */
  suspend fun run(): Unit = menu.loader.load()
}
