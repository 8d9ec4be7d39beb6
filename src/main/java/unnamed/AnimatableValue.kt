/*
 * Holds an animated value of type T together with its vector form, and supports animating toward a
 * target, snapping and stopping. The current value lives in internalState, a VectorizedSpec built
 * from typeConverter. Each mutation (runAnimation, snapTo, stop) is routed through
 * mutatorMutex.mutate. The bounds are infinity vectors picked by the vector's dimension, and
 * clampValue changes a value only when a bound differs from those defaults.
 */
package unnamed

import androidx.compose.runtime.MutableState

class AnimatableValue<T, V : HandleSource>(
    initialValue: T,
    private val typeConverter: Converter3<T, V>,
    defaultValue: T? = null,
) {

    val defaultValue: T? = defaultValue
    val internalState: VectorizedSpec<T, V> = VectorizedSpec(typeConverter, initialValue)
    private val isRunningState: MutableState<Boolean> = mutableStateOf(false)
    private val valueState: MutableState<T> = mutableStateOf(initialValue)
    val mutatorMutex: CancellableRequestHolder = CancellableRequestHolder()
    val defaultSpring: SpringSpec<T> = SpringSpec(visibilityThreshold = defaultValue)
    /**
     * Chosen by the runtime class of internalState.typeVector; any class other than the 1D, 2D and
     * 3D vectors gets the 4D infinity vector.
     */
    val defaultLowerBound = when (internalState.typeVector) {
        is AnimationVector1D -> InfiniteVectors.negInfinityVector1 as V
        is AnimationVector2D -> InfiniteVectors.negInfinityVector2 as V
        is AnimationVector3D -> InfiniteVectors.negInfinityVector3 as V
        else -> InfiniteVectors.negInfinityVector4 as V
    }
    val defaultUpperBound = when (internalState.typeVector) {
        is AnimationVector1D -> InfiniteVectors.posInfinityVector1 as V
        is AnimationVector2D -> InfiniteVectors.posInfinityVector2 as V
        is AnimationVector3D -> InfiniteVectors.posInfinityVector3 as V
        else -> InfiniteVectors.posInfinityVector4 as V
    }
    val lowerBound: V = defaultLowerBound
    val upperBound: V = defaultUpperBound

    /**
     * Converts the value to a vector, coerces each out-of-range component into its bound and
     * converts back only if something moved. For example, bounds 0..10 with a component of 12 give
     * 10, while an in-range value comes back as the same object.
     */
    private fun clampValue(value: T): T {
        val upperBound = upperBound
        val lowerBound = lowerBound

        if (lowerBound != defaultLowerBound || upperBound != defaultUpperBound) {
            val vector = typeConverter.forward.invoke(value)
            var clamped = false
            for (i in 0 until vector.size) {
                if (vector[i] < lowerBound[i] || vector[i] > upperBound[i]) {
                    vector[i] = vector[i].coerceIn(
                        lowerBound[i],
                        upperBound[i]
                    )
                    clamped = true
                }
            }
            if (clamped) {
                return typeConverter.backward.invoke(vector)
            }
        }
        return value
    }

    /**
     * Resets typeVector and sets lastFrameTimeNanos to Long.MIN_VALUE, which runAnimation later
     * reads as its start time, then clears isRunningState.
     */
    private fun stopAnimation() {
        internalState.apply {
            typeVector.reset()
            lastFrameTimeNanos = Long.MIN_VALUE
        }
        isRunningState.value = false
    }

    suspend fun runAnimation(
        value: T,
        spec: AnimationSpec<T> = defaultSpring,
        onFrame: ((AnimatableValue<T, V>) -> Unit)? = null,
    ): Any? {
        val start = typeConverter.backward.invoke(internalState.typeVector)
        val animation = AnimateToCoroutine(
            spec,
            typeConverter,
            this.value,
            value,
            typeConverter.forward.invoke(start)
        )
        // Read before mutate runs, so the block gets the frame time as it stood when the call was
        // made.
        val startTimeNanos = internalState.lastFrameTimeNanos
        return mutatorMutex.mutate(
            AnimateToCoroutineBlock(
                this,
                start,
                animation,
                startTimeNanos,
                onFrame,
                null
            )
        )
    }

    val value: T
        get() = internalState.value

    val isRunning: Boolean
        get() = isRunningState.value

    suspend fun snapTo(value: T) {
        mutatorMutex.mutate {
            stopAnimation()
            // Clamped once and written to both internalState and valueState, so the two hold the
            // same coerced value.
            val coerced = clampValue(value)
            internalState.value = coerced
            valueState.value = coerced
        }
    }

    suspend fun stop() {
        mutatorMutex.mutate(StopAnimationBlock(this, null))
    }
}
