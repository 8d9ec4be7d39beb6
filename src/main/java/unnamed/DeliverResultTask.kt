/*
 * Runnable that hands the stored result to the holder's callback when run.
 */
package unnamed

class DeliverResultTask(
  val holder: ResultHolder,
  val result: DefaultHolder
) : Runnable {
  override fun run() {
    holder.callback.onResult(result)
  }
}
