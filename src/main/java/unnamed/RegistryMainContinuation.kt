@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.registry.main.RegistryNavigationHandler

/**
 * Continuation for [RegistryNavigationHandler.handleNavigationResult]
 */
final class RegistryMainContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  /**
   * Function kept across suspension.
   */
  var callback: Function1<*, *>? = null

  /**
   * Stores the result passed in on resumption.
   */
  var result: Any? = null

  /**
   * The label of the coroutine state machine.
   */
  var label: Int = 0

  /**
   * Resumes [RegistryNavigationHandler.handleNavigationResult] with this continuation.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit marks this call as a resumption of the saved label.
    label = label or Int.MIN_VALUE
    // The null arguments are not read from here. A resumed call works from the state this
    // continuation holds, including callback.
    return RegistryNavigationHandler.handleNavigationResult(null, null, null, this)
  }
}
