/*
 * Suspending loop that turns buffered pointer bounds into scrolling. Each pass reduces minKey to
 * one axis, reverses it if needed, scrolls by it with scope.scrollDelta and reports what was
 * consumed. It stops once the buffered bounds are flagged. Otherwise it suspends for the next
 * bounds from tracker.channel, animates the x and y animators toward them, and merges in any extra
 * bounds that collectBounds returns.
 */
package unnamed

import java.lang.Float.intBitsToFloat
import kotlin.jvm.internal.Ref

private suspend fun DragScrollLoop(
    tracker: BoundsTracker,
    axis: OrientedScroller,
    bufferedSlop: Ref.ObjectRef<BoundsTracker.Bounds>,
    scope: CoroutineScope3,
) {
    while (true) {
        val delta = axis.toFloat(axis.singleAxis(bufferedSlop.element.minKey))
        val scroller = tracker.scroller
        scroller.reportConsumed(
            scroller.singleAxis(
                scope.scrollDelta(
                    1,
                    scroller.toOffset(scroller.reverseIfNeeded(delta)),
                )
            )
        )
        // Checked after scrolling, so flagged bounds are still applied once before the loop ends.
        if (bufferedSlop.element.flagged) {
            break
        }
        bufferedSlop.element = SuspendCalls.runBlock(NextBoundsBlock(tracker.channel, null))
        val extendedBySlop = bufferedSlop.element
        val animationSpec = tracker.animators
        // The packed position keeps x in the high 32 bits and y in the low 32 bits.
        animationSpec.x.animateTo(
            extendedBySlop.maxKey,
            intBitsToFloat((extendedBySlop.minKey shr 32).toInt()),
        )
        // The mask keeps only the low 32 bits, for example the y half of the packed position.
        animationSpec.y.animateTo(
            extendedBySlop.maxKey,
            intBitsToFloat((extendedBySlop.minKey and 4294967295L).toInt()),
        )
        val nextBounds = BoundsTracker.collectBounds(tracker.channel)
        if (nextBounds != null) {
            val nextAnimators = tracker.animators
            nextAnimators.x.animateTo(
                nextBounds.maxKey,
                intBitsToFloat((nextBounds.minKey shr 32).toInt()),
            )
            nextAnimators.y.animateTo(
                nextBounds.maxKey,
                intBitsToFloat((nextBounds.minKey and 4294967295L).toInt()),
            )
            // The merged bounds become the scroll source for the next pass.
            bufferedSlop.element =
                bufferedSlop.element.merge(nextBounds)
        }
    }
}
