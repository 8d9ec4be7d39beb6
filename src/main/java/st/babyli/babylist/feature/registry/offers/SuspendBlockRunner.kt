/*
 * Runs the wrapped suspend block once per invocation, in the calling coroutine.
 */
package st.babyli.babylist.feature.registry.offers

import kotlinx.coroutines.CoroutineScope

class SuspendBlockRunner(
  private val block: suspend () -> Unit,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    block()
  }
}
