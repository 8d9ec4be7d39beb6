package unnamed

/**
 * A [DurationVectorSpec] whose value switches between two values ([initialValue] and [targetValue]
 * in the [getValueFromNanos] method) without interpolating between them.
 *
 * When [getValueFromNanos] is called, if the time passed by is less than [durationMillis], [initialValue]
 * will be returned, otherwise [targetValue] will be returned
 *
 * When [getVelocityFromNanos] is called, [initialVelocity] will be returned
 *
 * @param V type of object to animate
 * @param durationMillis duration of the animation in milliseconds
 */
class TimedTransition<V : AnimationVector>(
    /**
     * @return The amount of time in milliseconds the animation will take to complete
     */
    override val durationMillis: Int,
) : DurationVectorSpec<V> {
    /**
     * @return The amount of time in milliseconds before the animation starts.
     */
    override val delayMillis: Int
        get() = 0

    /**
     * Returns the obtained value of the animation for the given [playTimeNanos] when [initialValue] is
     * switch to [targetValue]
     *
     * @param playTimeNanos time since start of the animation
     * @param initialValue starting value
     * @param targetValue ending value
     * @param initialVelocity the starting velocity
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V = if (playTimeNanos < durationMillis * 1_000_000L) {
        // The duration is scaled as a Long so large durations do not overflow Int. For example,
        // 300 ms becomes 300_000_000 ns, and a play time of exactly that already returns
        // targetValue.
        initialValue
    } else {
        // Reached at or after durationMillis; with durationMillis 0, every non-negative play time
        // returns targetValue at once.
        targetValue
    }

    /**
     * Returns the obtained velocity of the animation for the given [playTimeNanos] when [initialValue] is
     * switch to [targetValue]
     *
     * @param playTimeNanos time since start of the animation
     * @param initialValue starting value
     * @param targetValue ending value
     * @param initialVelocity the starting velocity
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V = initialVelocity
}
