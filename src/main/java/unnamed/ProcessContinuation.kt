/*
 * Continuation that stores its resumed result, marks itself as resumed and calls owner.process
 * with null and itself. L$0 and L$1 are nullable FlowProcessor and Item fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessContinuation(val owner: FlowProcessor, completion: ContinuationImpl) :
  ContinuationImpl(completion) {

  var `L$0`: FlowProcessor? = null

  var `L$1`: Item? = null

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`.value
    this.label = this.label or Int.MIN_VALUE
    return owner.process(null, this)
  }
}
