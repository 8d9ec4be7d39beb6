/*
 * Decides from an image request's precision, target and size holder whether a transition is
 * allowed.
 */
package unnamed

import android.widget.ImageView

object ImageTransitionChecker {

    @JvmField
    val EMPTY = CountHolder(0)

    @JvmStatic
    fun canTransition(request: ImageLoadRequest): Boolean {
        val precision = request.precision
        val sizeResolver = request.target
        val sizeOriginalResolver = request.sizeHolder

        return when (precision) {
            // MATCH never allows a transition and WIDEN always does; DOWN depends on the size
            // holder and target.
            PrecisionMode.MATCH -> false
            PrecisionMode.WIDEN -> true
            PrecisionMode.DOWN -> {
                // Allowed for a placeholder size holder, or when target and size holder share one ImageView.
                when {
                    sizeOriginalResolver is PlaceholderValue -> true
                    // Both type checks must pass first, since the next case reads view from each.
                    sizeResolver !is ViewProvider2 || sizeOriginalResolver !is ViewTargetHolder -> false
                    // Identity (===) is required, so two distinct ImageView objects fail.
                    sizeResolver.view is ImageView && sizeResolver.view === sizeOriginalResolver.view -> true
                    else -> false
                }
            }
            else -> {
                // Any other precision goes to Unreachable.fail; the false after it is returned
                // only if that call returns.
                Unreachable.fail()
                false
            }
        }
    }
}
