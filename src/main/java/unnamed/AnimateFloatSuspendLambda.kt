package unnamed

/**
 * Animates [PressFeedbackState.animatable] to [targetValue] with [animationSpec].
 */
suspend fun PressFeedbackState.animateTo(targetValue: Float, animationSpec: MotionSpec<Float>) {
    // Suspends until runAnimation returns.
    animatable.runAnimation(targetValue, animationSpec)
}
