package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectingLambda(
  val state: CollectorState<Any?>
) : suspend (CoroutineScope) -> Unit {
  /**
   * Receives elements from the channel and hands each one to the consumer
   * until the pending count drops to zero.
   */
  override suspend operator fun invoke(scope: CoroutineScope) {
    // The count must start above zero, because from zero the decrement skips past 0 and the loop
    // never ends.
    check(state.pending.counter.get() > 0)
    do {
      ensureActiveIn(state.scope.coroutineContext)
      val consumer = state.consumer
      val element = state.channel.receive()
      consumer.invoke(element)
    } while (state.pending.counter.decrementAndGet() != 0)
  }
}
