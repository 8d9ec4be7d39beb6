/*
 * Drives a scrollable node by turning deltas and fling velocities into scrolls of scrollState.
 * Each delta is shared with nested-scroll parents before and after this node consumes its part.
 * Offsets and velocities are longs packing two floats, and helpers extract or build the component
 * on the scroll orientation, flipping its sign when reverseDirection is set. Flings run inside
 * mutateScroll, which records the active ScrollDelegate in outerScope, and isFlinging is true only
 * while a fling runs.
 */
package unnamed

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2

class InputProcessor(
    var scrollState: ScrollState,
    var overscrollHandler: OverscrollHandler?,
    var flingBehavior: FlingBehavior,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var nestedScrollDispatcher: NestedScrollDispatcher,
    val node: ScrollableNode,
    val scrollConfig: ScrollConfig,
) {
    var isFlinging: Boolean = false
    var scrollSource: Int = 1
    var outerScope: ScrollDelegate = ScrollDefaults.NoOpScrollDelegate

    val scrollHelper: ScrollHelper = ScrollHelper(this)
    val scrollCallback: ScrollCallback = ScrollCallback(this, 3)

    suspend fun performFling(velocity: Long): PixelVelocity {
        // Starts as the input velocity and is replaced by whatever flingBehavior reports as left
        // over.
        var available = velocity
        isFlinging = true
        try {
            mutateScroll(MutatePriority.Default) {
                available = flingBehavior.fling(this, velocity)
            }
        } finally {
            // The finally block clears the flag even when the scroll is cancelled or throws.
            isFlinging = false
        }
        return PixelVelocity(available)
    }

    suspend fun fling(pixelVelocity: Long, isAnimating: Boolean) {
        // An animating fling with a no-op behavior is dropped at once.
        if (isAnimating && flingBehavior is NoOpFlingBehavior) {
            return
        }

        // Keep only the velocity along the scroll orientation.
        val availableVelocity =
            PixelVelocity.copy(0.0f, 0.0f, (if (orientation == Orientation.Horizontal) 1 else 2), pixelVelocity)
        val flingAnimation: suspend (Long) -> PixelVelocity = { velocity -> performFling(velocity) }
        val overscroll = overscrollHandler

        // Overscroll takes over the fling only when the content can move in at least one
        // direction; otherwise the fling runs directly.
        if (overscroll != null && (scrollState.canScrollForward() || scrollState.canScrollBackward())) {
            overscroll.applyToFling(availableVelocity, flingAnimation)
            return
        }

        flingAnimation(availableVelocity)
    }

    /**
     * Returns the total consumed by the parent's pre-scroll, this node and the parent's
     * post-scroll. For example, with 10 available, if the parent pre-consumes 3, this node scrolls
     * 5 and the parent post-consumes the last 2, then 10 is returned.
     */
    fun dispatchScroll(scope: ScrollDelegate, available: Long, source: Int): Long {
        val preConsumed =
            nestedScrollDispatcher.nestedScroll?.parent()?.onPreScroll(source, available) ?: 0L
        val afterPreScroll = DelayTimer.minus(available, preConsumed)
        // The remaining delta is reduced to the main axis and sign-flipped for reverseDirection
        // before scrollBy. The consumed amount is then packed back into an offset with the same
        // flip.
        val consumedBySelf = toDirectionalOffset(
            toOffset(scope.scrollBy(mainAxisComponent(toDirectionalOffset(
                DelayTimer.copy((if (orientation == Orientation.Horizontal) 1 else 2), afterPreScroll,
                    0.0f))))))
        // Layout is invalidated only while the node is attached.
        if (node.isAttached) {
            DebugUtils.requireLayoutNode(node).invalidate()
        }

        val leftForParent = DelayTimer.minus(afterPreScroll, consumedBySelf)
        val postConsumed =
            nestedScrollDispatcher.nestedScroll?.parent()?.onPostScroll(source, consumedBySelf, leftForParent)
                ?: 0L

        return DelayTimer.plus(DelayTimer.plus(preConsumed, consumedBySelf), postConsumed)
    }

    fun toDirectional(f: Float): Float {
        return if (reverseDirection) f * -1.0f else f
    }

    fun toDirectionalOffset(l: Long): Long {
        return if (reverseDirection) DelayTimer.times(l, -1.0f) else l
    }

    suspend fun mutateScroll(
        type: MutatePriority,
        animation: suspend ScrollDelegate.() -> Unit
    ) {
        // outerScope is set before the animation starts, so code running during the scroll sees
        // the current delegate.
        scrollState.scroll(type) {
            outerScope = this
            animation()
        }
    }

    // Packed values hold x in the high 32 bits and y in the low 32 bits.
    fun mainAxisComponent(l: Long): Float {
        return Float.fromBits((if (orientation == Orientation.Horizontal) l shr 32 else l and 0xFFFFFFFFL).toInt())
    }

    /**
     * Zero maps straight to 0L. Otherwise the float's bits go into the x half or the y half by
     * orientation, and the other half holds 0.0f.
     */
    fun toOffset(f: Float): Long {
        if (f == 0.0f) {
            return 0L
        }
        return if (orientation == Orientation.Horizontal) {
            (f.toRawBits().toLong() shl 32) or ((0.0f).toRawBits().toLong() and 0xFFFFFFFFL)
        } else {
            (f.toRawBits().toLong() and 0xFFFFFFFFL) or ((0.0f).toRawBits().toLong() shl 32)
        }
    }

    /**
     * Picks the usable component of a two-dimensional delta by its angle from the x axis. For x=4
     * and y=3 the angle is about 37 degrees, so a horizontal node gets 4 and a vertical node gets
     * 0.
     */
    fun dominantComponent(l: Long): Float {
        val yBits = (l and 0xFFFFFFFFL).toInt()
        val absYDimension = abs(Float.fromBits(yBits))
        val xBits = (l shr 32).toInt()
        val angle = atan2(absYDimension, abs(Float.fromBits(xBits))).toDouble()
        val orientation = orientation
        // At 45 degrees or more the vertical component dominates.
        if (angle >= PI / 4) {
            // Exactly 45 degrees, as with x=y=1, counts as vertical.
            return if (orientation == Orientation.Vertical) Float.fromBits(yBits) else 0.0f
        }
        return if (orientation == Orientation.Horizontal) Float.fromBits(xBits) else 0.0f
    }
}
