/*
 * Decay animation that fixes its duration, target value and final velocity at construction from an
 * initial value and velocity, then answers per-time queries. Values travel as vectors through
 * typeConverter, and per-frame scratch vectors are created lazily and cached on the shared
 * animationHolder. Once isFinished reports true for a play time, the precomputed targetValue and
 * finalVector are returned instead of being recomputed.
 */
package unnamed

class AnimationState<T, V : AnimationVector>(
    animationSpec: Provider2<T>,
    override val typeConverter: Converter3<T, V>,
    private val initialValue: T,
    initialVelocity: V,
) : Animation<T, V> {

    private val animationHolder: AnimationHolder = animationSpec.provide()

    private val initialVector: V = typeConverter.forward(initialValue)
    /**
     * Holds a copy of the initial velocity and is what gets passed as the velocity argument to
     * vectorAt and valueAtTime.
     */
    private val targetVector: V = initialVelocity.copy()
    override val targetValue: T =
        typeConverter.backward(animationHolder.getTargetValue(initialVector, initialVelocity) as V)

    override val isInfinite: Boolean get() = false

    override val durationNanos: Long

    private val finalVector: V

    init {
        if (animationHolder.velocityVector == null) {
            animationHolder.velocityVector = initialVector.newVector()
        }

        var maxDuration = 0L

        // The duration is the longest per-dimension decay time; for example, dimensions needing
        // 200ms and 350ms give 350ms overall.
        for (idx in 0 until animationHolder.velocityVector!!.size) {
            maxDuration =
                maxOf(
                    maxDuration,
                    animationHolder.decay.getDurationForVelocity(initialVelocity[idx])
                )
        }

        durationNanos = maxDuration

        finalVector =
            animationHolder.vectorAt(
                durationNanos,
                initialVector,
                initialVelocity
            ).copy()

        // Each final velocity component is clamped to plus or minus bound(); with a bound of 5, a
        // component of -8 becomes -5.
        for (i in 0 until finalVector.size) {
            finalVector[i] = finalVector[i].coerceIn(
                -animationHolder.bound(),
                animationHolder.bound()
            )
        }
    }

    override fun velocityVectorFromNanos(playTimeNanos: Long): V {
        return if (isFinished(playTimeNanos)) {
            finalVector
        } else {
            animationHolder.vectorAt(playTimeNanos, initialVector, targetVector)
        }
    }

    override fun valueFromNanos(playTimeNanos: Long): T {
        return if (isFinished(playTimeNanos)) {
            targetValue
        } else {
            // The value vector is created once and then overwritten on every frame, and the
            // returned T is converted from it.
            if (animationHolder.valueVector == null) {
                animationHolder.valueVector = initialVector.newVector()
            }
            for (dim in 0 until animationHolder.valueVector!!.size) {
                animationHolder.valueVector!![dim] =
                    animationHolder.decay.valueAtTime(
                        initialVector[dim],
                        targetVector[dim],
                        playTimeNanos,
                    )
            }
            val value = typeConverter.backward(animationHolder.valueVector as V)
            value
        }
    }
}
