/*
 * Contract for building a timed view animation from an expand flag, alpha range, optional vertical
 * translation and start percentage, returning an AnimationState.
 */
package unnamed

import android.view.View

/**
 * Creates animations for a [View].
 */
internal interface ViewAnimation {
    val isActive: Boolean
    fun createAnimation(
        view: View, expand: Boolean, duration: Long,
        animationStartAlpha: Float, animationEndAlpha: Float,
        translateY: Boolean, density: Density,
        startingTranslationPercentage: Float
    ): AnimationState
}
