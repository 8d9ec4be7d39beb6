package unnamed

/**
 * Animation specs for Dp transitions driven by user interactions.
 */
object VisibilityAnimationSpecs {
    /**
     * Cubic easing curve shared by the exit specs.
     */
    private val EASE_IN_OUT: CubicEasing =
        CubicEasing(0.4f, 0.0f, 0.6f, 1f)

    /**
     * Duration for enter animations in milliseconds.
     */
    private const val ENTER_DURATION_MS = 120L

    /**
     * Duration for exit animations in milliseconds.
     */
    private const val EXIT_DURATION_MS = 150L

    /**
     * Spec used when a hover ends: enter duration with the exit easing.
     */
    val defaultSpec: CachePolicy<Dp> =
        CachePolicy(
            durationMillis = ENTER_DURATION_MS.toInt(),
            easing = EASE_IN_OUT,
        )

    /**
     * Enter animation spec with standard easing.
     */
    val enterSpec: CachePolicy<Dp> =
        CachePolicy(
            durationMillis = ENTER_DURATION_MS.toInt(),
            easing = EasingSpecs.standardEasing,
        )

    /**
     * Exit animation spec, slightly longer than the enter one.
     */
    val exitSpec: CachePolicy<Dp> =
        CachePolicy(
            durationMillis = EXIT_DURATION_MS.toInt(),
            easing = EASE_IN_OUT,
        )

    /**
     * Animates to [targetValue] with a spec picked from the interaction that starts ([to])
     * or, failing that, the one that ends ([from]); snaps when no spec applies.
     */
    @JvmStatic
    suspend fun AnimatableValue<Dp, *>.animateVisibility(
        targetValue: Float,
        from: UserInteraction?,
        to: UserInteraction?,
    ) {
        // A starting interaction wins over an ending one; a start of unlisted type snaps, even
        // when from is set.
        val selectedSpec =
            when {
                to != null ->
                    when (to) {
                        is PressInteractions.Pressed, is DragInteractions.Started, is HoverEntered, is FocusGained -> enterSpec
                        else -> null
                    }
                from != null ->
                    when (from) {
                        is PressInteractions.Pressed, is DragInteractions.Started -> exitSpec
                        is HoverEntered -> defaultSpec
                        is FocusGained -> exitSpec
                        else -> null
                    }
                else -> null
            }
        // Ending a press, drag or focus uses the 150 ms exit spec, and ending a hover uses 120 ms
        // with the exit easing.
        if (selectedSpec != null) {
            this.runAnimation(
                targetValue = Dp(targetValue),
                animationSpec = selectedSpec,
            )
        } else {
            snapTo(Dp(targetValue))
        }
    }
}
