/*
 * Values and velocities share one rule: play time minus delay, clamped to 0..duration, gives a
 * fraction that easing turns into progress between initial and target. The total time is the delay
 * plus the duration.
 */
package unnamed

/**
 * Eases a float from its initial to its target value over a fixed duration that starts after a
 * delay.
 */
class VectorizedDurationSpec(
    val duration: Int,
    delay: Int,
    val easing: Easing
) : FloatDecaySpec {

    /**
     * The Long multiplier keeps large values exact, so 3000 ms gives 3,000,000,000 ns with no Int
     * overflow.
     */
    val durationNanos = duration * 1_000_000L

    val delayNanos = delay * 1_000_000L
    override fun getDurationNanos(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Long = durationNanos + delayNanos

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        val clippedPlayTimeNanos = (playTimeNanos - delayNanos)
            .coerceAtLeast(0)
            .coerceAtMost(durationNanos)

        // A zero duration jumps straight to the target instead of dividing by zero.
        val fraction = if (duration == 0) {
            1f
        } else {
            clippedPlayTimeNanos.toFloat() / durationNanos
        }

        val progress = easing.easeValue(fraction)
        // For example, initial 0, target 10 and progress 0.25 give 2.5.
        return targetValue * progress + (1f - progress) * initialValue
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
    ): Float {
        val clippedPlayTimeNanos = (playTimeNanos - delayNanos)
            .coerceAtLeast(0)
            .coerceAtMost(durationNanos)

        // Up to the end of the delay the value has not moved, so the velocity passed in is
        // returned.
        if (clippedPlayTimeNanos == 0L) return initialVelocity

        // Velocity per second from the value change over the last millisecond.
        val previousValue = getValueFromNanos(
            clippedPlayTimeNanos + delayNanos - 1_000_000L, initialValue, targetValue, initialVelocity
        )
        val currentValue = getValueFromNanos(
            clippedPlayTimeNanos + delayNanos, initialValue, targetValue, initialVelocity
        )

        // For example, 4.0 then 4.5 one millisecond apart gives 500 units per second.
        return (currentValue - previousValue) * 1000f
    }
}
