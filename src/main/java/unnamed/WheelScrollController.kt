/*
 * Wheel events enter through shouldStartFling, which scales the summed pointer deltas and queues
 * them on mouseWheelChannel only when the scroller can move in their direction. animateWheelFling
 * takes one delta, merges any that are already queued, records each delta in the velocity tracker,
 * runs WheelScrollBlock in a non-interruptible lifecycle, and then dispatches the fling.
 * checkWheelStopped waits, within a timeout, for each later delta and replaces the current one
 * with it. Each offset is a Long that packs two floats, with x in the high 32 bits and y in the
 * low 32 bits.
 */
package unnamed

import android.os.Build
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * Coalesces mouse wheel deltas into scroll steps and, once the scroll loop ends, dispatches a
 * fling with the tracked velocity, or with a velocity estimated from the remaining delta.
 */
class WheelScrollController(
    orientedScroller: OrientedScroller,
    val viewConfigHolder: ViewConfigHolder,
    scrollTracker: LaunchEventReference,
    density: cn5
) : InputSessionHolder(orientedScroller, scrollTracker, density) {

    var overscroller: UnitJob? = null

    class MouseWheelScrollDelta(
        val value: Long,
        val timeMillis: Long,
        val shouldApplyImmediately: Boolean,
    ) {
        /**
         * combine sums the two packed offsets, keeps the later timestamp (100 and 120 give 120)
         * and keeps the receiver's shouldApplyImmediately, so folding a chain of deltas keeps the
         * first delta's flag.
         */
        fun combine(nextDelta: MouseWheelScrollDelta) = MouseWheelScrollDelta(
            value = PackedOffset2.add(value, nextDelta.value),
            timeMillis = max(timeMillis, nextDelta.timeMillis),
            shouldApplyImmediately = shouldApplyImmediately,
        )

        /**
         * Offsets are compared with PackedOffset2.areEqual rather than as raw Long values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MouseWheelScrollDelta) return false
            return PackedOffset2.areEqual(value, other.value) &&
                timeMillis == other.timeMillis &&
                shouldApplyImmediately == other.shouldApplyImmediately
        }

        override fun hashCode(): Int =
            shouldApplyImmediately.hashCode() + LongHashes.mix(value.hashCode() * 31, 31, timeMillis)

        override fun toString(): String = StringBuilders.finish(
            StringBuilder("MouseWheelScrollDelta(value=").append(PackedOffset2.describe(value))
                .append(", timeMillis=").append(timeMillis).append(", shouldApplyImmediately="),
            shouldApplyImmediately,
            ')'
        )
    }

    /**
     * This channel is the queue between the two sides: shouldStartFling writes to it and
     * mouseWheelFlingDelta drains it.
     */
    val mouseWheelChannel: vw1 = rv2.a(Int.MAX_VALUE, 6, null)

    /**
     * The pixel delta is made directional, expanded to an offset, passed through the scope's
     * transform, turned back into a directional offset, and its main-axis component is returned.
     */
    fun computeScrollDelta(scope: ScrollTransformationScope, pixelDelta: Float): Float {
        val scroller = orientedScroller
        return scroller.mainAxisComponent(
            scroller.toDirectionalOffset(scope.transform(scroller.toOffset(scroller.toDirectional(pixelDelta))))
        )
    }

    /**
     * Sums the wheel deltas of [event], scaled by the platform scroll factors, and queues them when
     * the scroller can move in their direction. Returns whether the delta was queued.
     */
    fun shouldStartFling(event: PointerEventClassifier, lastPerformedScrollDelta: Long): Boolean {
        val density = this.density
        val configuration = viewConfigHolder.configuration
        val sdkInt = Build.VERSION.SDK_INT
        // Both factors are negated so the scaled delta has the opposite sign to the raw wheel
        // delta. From API 26 they come from the view configuration; on earlier versions both axes
        // use density.A1(64f).
        val verticalFactor = -(if (sdkInt >= Build.VERSION_CODES.O) {
            ScrollFactors.vertical(configuration)
        } else {
            density.A1(64f)
        })
        val horizontalFactor = -(if (sdkInt >= Build.VERSION_CODES.O) {
            ScrollFactors.horizontal(configuration)
        } else {
            density.A1(64f)
        })
        val pointers = event.pointers
        var sum = PackedOffset2(0L)
        val size = pointers.size
        var canScroll = false
        var index = 0
        var packed: Long
        // Every pointer's scrollDelta is added to the sum. packed is read before the exit test, so
        // after the loop it holds the final sum, or 0 when there are no pointers.
        while (true) {
            packed = sum.value
            if (index >= size) {
                break
            }
            sum = PackedOffset2(PackedOffset2.add(packed, pointers[index].scrollDelta))
            index++
        }
        // x is unpacked from the high 32 bits and y from the low 32 bits, each is scaled, and both
        // are repacked in the same layout; for example a raw y of 1 with a vertical factor of -48
        // becomes -48.
        val x = Float.fromBits((packed shr 32).toInt()) * horizontalFactor
        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * verticalFactor
        val scaledDelta = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val scroller = orientedScroller
        // The sign of the dominant component decides which direction must be scrollable, and a
        // zero component leaves canScroll false.
        val dominantDelta = scroller.dominantComponent(scroller.toDirectionalOffset(scaledDelta))
        if (dominantDelta != 0f) {
            val scrollState = scroller.scrollState
            canScroll = if (dominantDelta > 0f) scrollState.canScrollForward() else scrollState.canScrollBackward()
        }
        if (canScroll) {
            val delta = MouseWheelScrollDelta(scaledDelta, event.pointers.last().timeMillis, false)
            // The delta is stamped with the last pointer's time, and the result is true unless the
            // channel reports SendOutcome.Failed.
            return mouseWheelChannel.enqueue(delta) !is SendOutcome.Failed
        }
        // When the scroller cannot move in that direction, nothing is queued and the result is
        // handledByDefault.
        return handledByDefault
    }

    companion object {
        @JvmStatic
        suspend fun animateWheelFling(
            controller: WheelScrollController,
            orientedScroller: OrientedScroller,
            initialDelta: MouseWheelScrollDelta,
            minVelocityPxPerSecond: Float,
            maxVelocityPxPerSecond: Float
        ) {
            // Each delta that joins this fling is recorded in both axis trackers at its timestamp,
            // so the final velocity reflects the whole burst rather than only the last event.
            val velocityTracker = controller.velocityTracker
            val delta = Ref.ObjectRef<MouseWheelScrollDelta>()
            delta.element = initialDelta
            val initialTime = initialDelta.timeMillis
            val initialValue = initialDelta.value
            velocityTracker.xTracker.addDataPoint(initialTime, Float.fromBits((initialValue shr 32).toInt()))
            velocityTracker.yTracker.addDataPoint(initialTime, Float.fromBits((initialValue and 0xffffffffL).toInt()))
            // Merge the deltas that are already waiting in the channel
            val pendingDelta = mouseWheelFlingDelta(controller.mouseWheelChannel)
            if (pendingDelta != null) {
                val pendingTime = pendingDelta.timeMillis
                val pendingValue = pendingDelta.value
                velocityTracker.xTracker.addDataPoint(pendingTime, Float.fromBits((pendingValue shr 32).toInt()))
                velocityTracker.yTracker.addDataPoint(pendingTime, Float.fromBits((pendingValue and 0xffffffffL).toInt()))
                delta.element = delta.element.combine(pendingDelta)
            }

            // delta, scrollDelta and consumedDeltaSinceReport are Ref holders so that
            // WheelScrollBlock and checkWheelStopped can update them, and the velocity fallback
            // below reads their final values.
            val scrollDelta = Ref.FloatRef()
            scrollDelta.element =
                orientedScroller.mainAxisComponent(orientedScroller.toDirectionalOffset(delta.element.value))

            // A really (really) slow wheel from mouse will cause small changes that we consider
            // negligible. We can ignore them.
            if (FloatChecks.isNearZero(scrollDelta.element)) {
                return
            }

            val consumedDeltaSinceReport = Ref.ObjectRef<Any?>()
            consumedDeltaSinceReport.element = i10.b(0f, 0f, 30)
            // The fling is dispatched only after this call returns, using whatever scrollDelta the
            // block left behind.
            controller.onNonInterruptibleLifeCycle(
                WheelScrollBlock(
                    scrollDelta,
                    consumedDeltaSinceReport,
                    delta,
                    minVelocityPxPerSecond,
                    controller,
                    maxVelocityPxPerSecond,
                    orientedScroller,
                    null
                )
            )

            var velocity = PackedFloats.pack(
                velocityTracker.xTracker.calculateVelocity(Float.MAX_VALUE),
                velocityTracker.yTracker.calculateVelocity(Float.MAX_VALUE)
            )
            // Without a tracked velocity, estimate one from the remaining scroll delta
            if (velocity == 0L) {
                // For example a remaining delta of -250 px gives a speed of 2.5, capped at
                // maxVelocityPxPerSecond. That becomes a magnitude of 2500 on the main axis, with
                // the sign that toDirectional gives to -1.
                val speed = Math.min(Math.abs(scrollDelta.element) / 100f, maxVelocityPxPerSecond)
                val directionalVelocity =
                    orientedScroller.toDirectional(Math.signum(scrollDelta.element)) * speed * 1000f
                // A zero directional velocity packs to 0L. Otherwise the velocity goes in x for a
                // horizontal scroller and in y for any other orientation.
                velocity = if (directionalVelocity == 0f) {
                    0L
                } else if (orientedScroller.orientation == AxisOrientation.Horizontal) {
                    PackedFloats.pack(directionalVelocity, 0f)
                } else {
                    PackedFloats.pack(0f, directionalVelocity)
                }
            }
            controller.dispatchFling(VelocityValue(velocity))
        }

        /**
         * Waits up to [timeMillis] for the next wheel delta. When one arrives it replaces [delta]
         * and [scrollDelta], and the result tells whether its scroll delta is not negligible.
         */
        @JvmStatic
        suspend fun checkWheelStopped(
            controller: WheelScrollController,
            delta: Ref.ObjectRef<MouseWheelScrollDelta>,
            scrollDelta: Ref.FloatRef,
            orientedScroller: OrientedScroller,
            consumedDeltaSinceCheck: Ref.ObjectRef<Any?>,
            timeMillis: Long
        ): Boolean {
            // A negative timeout returns false at once, without waiting on the channel.
            if (timeMillis < 0L) {
                return false
            }
            val nextDelta = Timeouts.runWithTimeoutOrNull(timeMillis, NextWheelDeltaBlock(controller, null))
                as MouseWheelScrollDelta?
            val hasScrollDelta: Boolean
            if (nextDelta != null) {
                val shouldApplyImmediately = delta.element.shouldApplyImmediately
                val value = nextDelta.value
                val time = nextDelta.timeMillis
                // The next delta replaces the current one instead of being combined with it, but
                // it keeps the current shouldApplyImmediately flag, and the consumed-delta tracker
                // is reset.
                delta.element = MouseWheelScrollDelta(value, time, shouldApplyImmediately)
                scrollDelta.element = orientedScroller.dominantComponent(orientedScroller.toDirectionalOffset(value))
                consumedDeltaSinceCheck.element = i10.b(0f, 0f, 30)
                val velocityTracker = controller.velocityTracker
                val trackedTime = nextDelta.timeMillis
                val trackedValue = nextDelta.value
                velocityTracker.xTracker.addDataPoint(trackedTime, Float.fromBits((trackedValue shr 32).toInt()))
                velocityTracker.yTracker.addDataPoint(trackedTime, Float.fromBits((trackedValue and 0xffffffffL).toInt()))
                // Like the check in animateWheelFling, a near-zero scroll delta counts as stopped
                // even though a delta arrived.
                hasScrollDelta = !FloatChecks.isNearZero(scrollDelta.element)
            } else {
                hasScrollDelta = false
            }
            return hasScrollDelta
        }

        /** Drains the deltas currently queued in [channel] and combines them, or returns null if none. */
        @JvmStatic
        fun mouseWheelFlingDelta(channel: vw1): MouseWheelScrollDelta? {
            // Queued deltas are pulled through a sequence built over the channel and folded left
            // with combine. The result carries the summed offsets, the latest timestamp and the
            // first delta's flag.
            val receiveAction = ReceiveAction(channel, 5)
            var combined: MouseWheelScrollDelta? = null
            val iterator = SequenceIterators.iterator(DeltaSequenceBlock(receiveAction, null))
            while (iterator.hasNext()) {
                var next = iterator.next() as MouseWheelScrollDelta
                if (combined != null) {
                    next = combined.combine(next)
                }
                combined = next
            }
            return combined
        }
    }
}
