/*
 * Snaps the fling animatable forward by amount divided by the span from initialValue to endSpec,
 * clamped to 0..1.
 */
package unnamed

/** Moves the progress animation on by the given amount, kept within 0..1. */
class ProgressAnimationLambda(
    val host: FlingScrollHelper,
    val amount: Float,
) {
    suspend operator fun invoke() {

        host.flingState.apply {
            val keyframesSpec = initialValue
            val endSpec = endSpec
            val duration = endSpec - keyframesSpec
            // For example, with a span of 200 and an amount of 50, a value of 0.5 snaps to 0.75.
            val divisor = if (duration < 0) 0f else duration.toFloat()
            val increment = amount / divisor
            val newIncrement = (animatable.value + increment).coerceIn(0f, 1f)
            animatable.snapTo(newIncrement)
        }
    }
}
