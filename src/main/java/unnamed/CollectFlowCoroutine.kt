/*
 * Collects the flow into NoOpCollector, suspending until the flow finishes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class CollectFlowCoroutine(
  private val flow: Flow<Any>,
) {
  suspend fun collectFlow() {
    flow.collect(NoOpCollector)
  }
}
