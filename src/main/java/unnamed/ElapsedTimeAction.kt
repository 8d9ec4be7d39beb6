/*
 * A timer callback that recomputes the drag state's offset, adjusts it, and publishes the result
 * to a shared reference and to the drag state.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ElapsedTimeAction(
  private val source: SelectionHandle,
  private val target: HandleDragState,
  private val elapsedRef: Ref.LongRef,
  private val counterRef: Ref.LongRef,
  private val forceRefresh: Boolean,
) : Function1<DelayTimer, Unit> {

  override fun invoke(timer: DelayTimer) {
    val rawOffset = target.computeOffset(forceRefresh)
    val elapsed = SelectionHandleUtils.adjustOffset(rawOffset)

    elapsedRef.element = elapsed
    target.update(source, elapsed)

    // Both counters are reset only after the update, to zero on the shared reference and to -1 on
    // the drag state.
    this.counterRef.element = 0L
    this.target.counter = -1
  }
}
