/*
 * Delegates SharedTransitionScope to a wrapped scope while holding observable per-key state and a
 * readiness flag. themeProvider checks the local ThemeKey entry first and, if it is absent, asks
 * the wrapped scope when that scope is itself a holder. Equality and hashing depend only on the
 * wrapped scope.
 */
package unnamed

class SharedElementTransitionScopeImpl(
  val sharedTransitionScope: SharedTransitionScope
) : SharedElementTransitionScopeHolder, SharedTransitionScope by sharedTransitionScope {

  private val parentScope = sharedTransitionScope as? SharedElementTransitionScopeHolder

  val sharedStates =
    StateMap<SharedElementTransitionScopeHolder.Key, ThemeProvider?>()

  val transitionReady = StateFactory.create(false)

  override fun themeProvider(): ThemeProvider? {
    return sharedStates[SharedElementTransitionScopeHolder.Key.ThemeKey]
      ?: parentScope?.themeProvider()
  }

  /**
   * Two instances wrapping the same scope count as equal even if their sharedStates differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SharedElementTransitionScopeImpl) return false

    if (sharedTransitionScope != other.sharedTransitionScope) return false

    return true
  }

  override fun hashCode(): Int {
    return sharedTransitionScope.hashCode()
  }

  override fun toString(): String {
    return "SharedElementTransitionScopeImpl(sharedTransitionScope=$sharedTransitionScope)"
  }
}
