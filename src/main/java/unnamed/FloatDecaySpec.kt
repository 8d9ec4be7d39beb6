/*
 * Describes a float decay animation as value, velocity and duration functions of play time, and
 * wraps itself in a VectorizedFloatDecaySpec when vectorized.
 */
package unnamed

interface FloatDecaySpec : AnimationSpec<Float> {
    override fun vectorize(converter: Converter3): VectorizedDecaySpec =
        VectorizedFloatDecaySpec(this)

    fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        initialVelocity: Float,
        deceleration: Float
    ): Float

    fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        initialVelocity: Float,
        deceleration: Float
    ): Float

    fun getDurationNanos(
        initialValue: Float,
        initialVelocity: Float,
        deceleration: Float
    ): Long

    /**
     * The end value is the value at the computed duration, so it always agrees with
     * getValueFromNanos.
     */
    fun getEndValue(initialValue: Float, initialVelocity: Float, deceleration: Float): Float =
        getValueFromNanos(
            getDurationNanos(initialValue, initialVelocity, deceleration),
            initialValue,
            initialVelocity,
            deceleration
        )
}
