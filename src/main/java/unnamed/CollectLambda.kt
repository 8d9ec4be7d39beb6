/*
 * Suspend function object that passes its collector to source.i when invoked.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class CollectLambda(
  @JvmField public val source: nv2<Any?, Any?>,
) : suspend (FlowCollector) -> Unit {
  override suspend fun invoke(collector: FlowCollector) {
    source.i(collector)
  }
}
