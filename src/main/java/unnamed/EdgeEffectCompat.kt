/*
 * Wraps EdgeEffect calls that not every platform level provides, and falls back on any Throwable.
 * Creation drops to the context-only constructor, distance reads as 0, and a pull goes through
 * onPull and reports 0 as the consumed distance.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect

object EdgeEffectCompat {

    @Suppress("DEPRECATION")
    fun create(context: Context): EdgeEffect {
        return try {
            EdgeEffect(context, null)
        } catch (_: Throwable) {
            EdgeEffect(context)
        }
    }

    fun getDistanceCompat(edgeEffect: EdgeEffect): Float {
        return try {
            edgeEffect.distance
        } catch (_: Throwable) {
            0.0f
        }
    }

    fun onPullDistanceCompat(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return try {
            edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (_: Throwable) {
            edgeEffect.onPull(deltaDistance, displacement)
            0.0f
        }
    }
}
