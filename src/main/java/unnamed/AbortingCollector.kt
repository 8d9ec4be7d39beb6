/*
 * Stores each emitted value in valueRef, then throws CollectAbortedException to stop collection.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AbortingCollector(val valueRef: Ref.ObjectRef<Any?>): FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    valueRef.element = value
    throw CollectAbortedException(this)
  }
}
