/*
 * Animates to a DelayTimer built from the given seconds using the default frame spec, and suspends
 * until animateTo returns.
 */
package unnamed

suspend fun AnimatableValue<DelayTimer, AnimationVector2>.StartAnimationCoroutine(seconds: Long) {
    animateTo(
        targetValue = DelayTimer(seconds),
        animationSpec = LayoutDefaults.DefaultFrame
    )
}
