/*
 * Stores the first value block accepts in result, then throws AbortFlowException carrying this
 * collector to end collection.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class AbortingCollector<T>(
  val block: suspend (T) -> Boolean,
  val result: Ref.ObjectRef<T?>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (block(value)) {
      result.element = value
      throw AbortFlowException(this)
    }
  }
}
