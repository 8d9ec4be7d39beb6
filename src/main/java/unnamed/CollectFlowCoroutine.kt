package unnamed

class CollectFlowCoroutine(
  private val flow: CollectableFlow<Any>,
) {
  suspend fun collectFlow() {
    // Drains the flow into NoOpCollector and returns when collection ends.
    flow.collect(NoOpCollector)
  }
}
