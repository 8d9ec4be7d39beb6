/*
 * Queues scroll deltas from pointer input and applies them in batches. intersects negates each
 * sample's delta and sends it to an unlimited channel when it moves along the scroll axis or the
 * event is forced. updateSelection takes one event and drains and merges everything else already
 * queued. It feeds the velocity trackers, scrolls by the combined delta inside runScroll, and
 * passes the resulting velocity to onStopped. The channel and the inherited velocityTracker are
 * the state shared between the producer side and the consumer side.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.channels.Channel
import kotlin.math.max

class BoundsTracker(
    logic: ScrollAxisLogic,
    settings: InputSettings,
    cn: Density
) : InputSessionHolder(logic, settings, cn) {

    /**
     * This must be assigned before it is read, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: UnitJob

    /**
     * Because the channel is unlimited, trySend does not fail for lack of capacity.
     */
    val channel = Channel<Bounds>(Channel.UNLIMITED)

    suspend fun updateSelection(logic: ScrollAxisLogic, event: Bounds) {
        var bounds: Bounds = event
        velocityTracker.xTracker.addDataPoint(event.uptimeMillis, event.delta.x)
        velocityTracker.yTracker.addDataPoint(event.uptimeMillis, event.delta.y)
        // The drained bounds are merged into a single value, so they add only one tracker point,
        // stamped with the latest uptime among them.
        val currentState = collectBounds(channel)
        if (currentState != null) {
            velocityTracker.xTracker.addDataPoint(currentState.uptimeMillis, currentState.delta.x)
            velocityTracker.yTracker.addDataPoint(currentState.uptimeMillis, currentState.delta.y)
            bounds = bounds.merge(currentState)
        }
        runScroll {
            logic.scrollBy(bounds.delta)
        }
        val velocity = PixelVelocity(
            Velocity(
                velocityTracker.xTracker.calculateVelocity(Float.MAX_VALUE),
                velocityTracker.yTracker.calculateVelocity(Float.MAX_VALUE)
            )
        )
        onStopped.invoke(velocity)
    }

    class Bounds(val delta: Offset, val uptimeMillis: Long, val isForced: Boolean) {
        /**
         * For example, (3,0) at 100 ms merged with (2,1) at 120 ms gives (5,1) at 120 ms, and the
         * result is forced if either input was.
         */
        fun merge(other: Bounds): Bounds {
            return Bounds(
                this.delta + other.delta,
                max(this.uptimeMillis, other.uptimeMillis),
                isForced || other.isForced
            )
        }
    }

    fun intersects(event: UserInfo): Boolean {
        val tag = event.changes.firstOrNull()
        var handled = false
        if (tag != null) {
            val historical = tag.historical ?: emptyList()
            for (index in historical.indices) {
                val sample = historical[index]
                // Deltas are queued with both axes inverted
                val delta = -sample.scrollDelta
                if (scrollLogic.toAxisValue(scrollLogic.mapDelta(delta)) != 0f) {
                    // trySend is evaluated before handled, so every sample is still sent after an
                    // earlier one has succeeded.
                    handled = channel.trySend(Bounds(delta, sample.uptimeMillis, false)).isSuccess || handled
                }
            }
            val delta = -tag.scrollDelta
            // Events of type 12 are queued even without movement along the axis
            val isForced = event.type == 12
            if (scrollLogic.toAxisValue(scrollLogic.mapDelta(delta)) != 0f || isForced) {
                handled = channel.trySend(Bounds(delta, tag.uptimeMillis, isForced)).isSuccess || handled
            }
        }
        // The method reports true if any delta was queued, or whenever alwaysConsume is set.
        return handled || alwaysConsume
    }

    companion object {
        /** Drains all bounds queued in [channel] and merges them into one, or returns null if none. */
        @JvmStatic
        fun collectBounds(channel: Channel<Bounds>): Bounds? {
            // tryReceive does not suspend, so the drain stops at whatever is queued at this moment
            // rather than waiting for more.
            val next: () -> Bounds? = { channel.tryReceive().getOrNull() }
            var result: Bounds? = null
            val pending = iterator<Bounds> {
                while (true) yield(next() ?: break)
            }
            while (pending.hasNext()) {
                var bounds = pending.next()
                // This folds left, so the earliest drained bounds sits on the left of each merge.
                if (result != null) {
                    bounds = result.merge(bounds)
                }
                result = bounds
            }
            return result
        }
    }
}
