/*
 * Fixed-capacity parallel arrays of values and completion slots, with a size counter starting at 0
 * and a stored coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ResultBuffer(capacity: Int, context: CoroutineContext) {
  val context: CoroutineContext = context

  /**
   * values and completions both have length capacity and start filled with nulls.
   */
  val values: Array<Any?> = arrayOfNulls(capacity)

  val completions: Array<CompletionSlot<Any?>?> = arrayOfNulls(capacity)

  var size: Int = 0
}
