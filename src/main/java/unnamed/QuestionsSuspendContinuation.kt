/*
 * Holds the state of a suspended ProductQuestionsController.fetchQuestions call. On resume it
 * stores the result, sets the sign bit of label, and calls fetchQuestions again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.shop.productdetails.questions.ProductQuestionsController

/**
 * Continuation for [ProductQuestionsController.fetchQuestions]
 */
class QuestionsSuspendContinuation(
  val owner: ProductQuestionsController,
  completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
  var spilledInt: Int = 0
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    label = label or Int.MIN_VALUE
    return ProductQuestionsController.fetchQuestions(owner, 0, this)
  }
}
