/*
 * Declares suspend animation operations for a Lottie composition. The parameter defaults of
 * animateInternal read the current iteration, repeat count, direction, speed and clip.
 */
package unnamed

interface SpringAnimator : ValueSupplier {
    suspend fun applyEffect(
        composition: LottieCompositionData?,
        animationProgress: Float,
        force: Boolean
    )

    suspend fun animateInternal(
        composition: LottieCompositionData?,
        iteration: Int = currentIteration(),
        repeatCount: Int = currentRepeatCount(),
        reverse: Boolean = isReversing(),
        speed: Float = currentSpeed(),
        clipSpec: ClipRange? = currentClipSpec(),
        // Reverse playback starts from the end of the clip, forward playback from its start
        startProgress: Float = when {
            // Without a composition no clip is consulted, so only the sign of speed picks 1 or 0.
            composition == null -> if (speed < 0f) 1f else 0f
            speed < 0f -> clipSpec?.reverseStart() ?: 1f
            else -> clipSpec?.forwardStart() ?: 0f
        },
        continuePrevious: Boolean = false,
        cancelMode: CancelMode = CancelMode.Immediately,
        forceAnimate: Boolean = false
    )
}
