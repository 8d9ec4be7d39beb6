package unnamed

interface FloatAnimator : ContentColor {
    // Forwards to [animateWithEasing] with the default easing.
    override suspend fun animate(usage: AnimationScope, value: Float): Float =
        animateWithEasing(usage, value, DefaultEasing.instance)

    /**
     * animate always passes DefaultEasing.instance; callers needing other easing call this
     * directly.
     */
    suspend fun animateWithEasing(usage: AnimationScope, value: Float, easing: (Any?) -> Any?): Float
}
