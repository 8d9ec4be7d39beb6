/*
 * An EdgeEffect that keeps a pullDistance field and resets it to zero on every pull, release and
 * absorbed fling, before passing each event on to the platform implementation.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect

class ResettingEdgeEffect(context: Context) : EdgeEffect(context) {
    // Reset pullDistance whenever the effect is pulled, released or absorbs a fling.
    var pullDistance = 0f
    private val density = context.asDensity().density

    override fun onPull(deltaDistance: Float, displacement: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance, displacement)
    }

    /**
     * The single-argument pull overload is overridden as well, so the reset happens whichever
     * entry point is called.
     */
    override fun onPull(deltaDistance: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance)
    }

    override fun onRelease() {
        pullDistance = 0f
        super.onRelease()
    }

    override fun onAbsorb(velocity: Int) {
        pullDistance = 0f
        super.onAbsorb(velocity)
    }
}
