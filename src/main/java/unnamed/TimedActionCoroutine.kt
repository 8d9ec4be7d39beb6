/*
 * Runs the stored action with the receiver and a DelayTimer started from the clock's position.
 */
package unnamed

class TimedActionCoroutine(
  private val action: suspend (ActionScope, DelayTimer) -> Unit,
  private val receiver: Shutdownable,
  private val clock: PressEvent,
) {
  suspend fun run() {
    val delayTimer = DelayTimer(clock.position)
    action(receiver, delayTimer)
  }
}
