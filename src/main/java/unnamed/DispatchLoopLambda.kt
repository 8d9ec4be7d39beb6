/*
 * Repeats frame steps for the animation until a step returns false. Each step targets the end
 * frame, or the fallback frame when the mode is Immediately and the disposable is no longer
 * active.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class DispatchLoopLambda(
  val mode: AnimationMode,
  val disposable: Disposable,
  val frame: Int,
  val fallbackFrame: Int,
  val state: ProgressState
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    do {
      var target = frame
      if (mode == AnimationMode.Immediately && !disposable.isActive) {
        // Use fallback if not in active state and immediately set
        target = fallbackFrame
      }
      // A target of Int.MAX_VALUE waits through the infinite-frame path instead of the context's
      // frame clock.
      val step = if (target == Int.MAX_VALUE) {
        withInfiniteFrame(IntervalWait(state, target))
      } else {
        frameClockOf(coroutineContext).withFrame(FrameCallback(state, target))
      }
    } while (step)
  }
}
