/*
 * Contract for fling decay: from a start offset and velocity it gives duration, end offset, and
 * velocity or value at a nanosecond play time.
 */
package unnamed

interface FlingDecaySpec {
    fun getMaxVelocity(): Float

    fun getDurationForVelocity(startVelocity: Float): Long

    fun getTargetOffset(initialOffset: Float, initialVelocity: Float): Float

    fun getVelocityAtTime(playTimeNanos: Long, initialVelocity: Float): Float

    fun valueAtTime(initialOffset: Float, initialVelocity: Float, playTimeNanos: Long): Float
}
