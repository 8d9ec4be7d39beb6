/*
 * Continuation for a suspended StateCollector2.collect call; on resume it re-enters collect with
 * this object.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectSuspension(
  val owner: StateCollector2<Any>,
  completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
  var label: Int = 0
  var result: Any? = null
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the high bit of label, keeping its lower bits, before re-entering.
    this.label = this.label or Int.MIN_VALUE
    return owner.collect(null, null, this)
  }
}
