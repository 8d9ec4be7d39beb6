/*
 * Continuation that re-enters ItemDetailsCategoryPresenter.resolveCategory on each resume, passing
 * this continuation and null for both other arguments. Unlike a wrapping continuation, it returns
 * resolveCategory's value directly, COROUTINE_SUSPENDED included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryPresenter

class ItemDetailsCategoryContinuation2(val owner: ItemDetailsCategoryPresenter,
                                       completion: ContinuationImpl) : ContinuationImpl(completion) {

  var label : Int = 0

  // holds the raw resumed value, null until the first resume
  var result : Result<Any?> = Result.success(null)

  var inputA : MutableState<Any?> ?= null
  var tempA : MutableState<Any?> ?= null

  var inputB : Any?= null
  var tempB : MutableState<Any?> ?= null


  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Keeps the state number in the low bits while setting the sign bit; for example, 2 becomes
    // MIN_VALUE + 2.
    this.label = this.label or Integer.MIN_VALUE

    return ItemDetailsCategoryPresenter.resolveCategory(owner, null, null, this)
  }
}
