package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Passes each value on to [collector]. */
class ContextCollectorLambda<T>(
  @JvmField val collector: FlowCollector<in T>,
) : suspend (T) -> Unit {
  /**
   * Adapts collector.emit to the suspend function withContextUndispatched expects.
   */
  override suspend fun invoke(value: T) {
    collector.emit(value)
  }
}
