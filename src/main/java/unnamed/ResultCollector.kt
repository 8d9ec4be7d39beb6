/*
 * Stores source.count() in flag, then awaits capacity into lastIndex.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ResultCollector(
  private val flag: Ref.ObjectRef<Any?>,
  private val source: ValueSource<Any?>,
  private val lastIndex: Ref.IntRef
) {
 public suspend fun collect() {
    try {
      flag.element = source.count()
      lastIndex.element = source.capacity().await()
    } catch (e: WrappedIoException) {
      lastIndex.element = source.resolve(flag.element, true)
    }
 }
}
